/*
 * Metric-affecting span that replaces the paint's typeface and fakes any bold or italic that the
 * old typeface had but the new one lacks.
 */
package com.obratia.verdict.helper

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws the spanned text in the given typeface, keeping the bold or italic style the text already
 * asks for when the typeface lacks it.
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    /**
     * Measuring and drawing apply the same change, so measured widths match what is drawn.
     */
    override fun updateDrawState(paint: TextPaint) {
        applyTypeface(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    private fun applyTypeface(paint: Paint) {
        // A paint with no typeface counts as NORMAL (0).
        val oldStyle = paint.typeface?.style ?: 0
        // Keeps the old style bits that the new typeface lacks: old BOLD_ITALIC (3) with a BOLD
        // typeface (1) gives 3 and not 1 = 2, so only italic is faked.
        val missingStyle = oldStyle and typeface.style.inv()
        if (missingStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (missingStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }
}
