/*
 * An image view that keeps its drawable's proportions at whatever width the parent allows.
 */
package com.obratia.verdict.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Takes the width it is given and sets its height from the drawable's own aspect ratio.
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val image = drawable
        // With no drawable, or one with no intrinsic size (a ColorDrawable reports -1), normal
        // measuring is used. This also avoids dividing by zero.
        if (image == null || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer math: a width of 1080 with a 400 × 300 image gives 1080 × 300 / 400 = 810.
        // heightMeasureSpec is not consulted.
        val height = width * image.intrinsicHeight / image.intrinsicWidth
        setMeasuredDimension(width, height)
    }
}
