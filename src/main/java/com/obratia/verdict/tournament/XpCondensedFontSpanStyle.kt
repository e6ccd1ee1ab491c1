/*
 * Span style that draws the spanned text in the given condensed typeface, with the span not
 * stretching to take in text inserted at either end.
 */
package com.obratia.verdict.tournament

import android.graphics.Typeface
import android.text.Spanned
import com.obratia.verdict.extensions.SpannableBuilder
import com.obratia.verdict.helper.CustomTypefaceSpan

internal class XpCondensedFontSpanStyle(private val condensedFont: Typeface) : (SpannableBuilder) -> Unit {
    override fun invoke(spanWith: SpannableBuilder) {
        spanWith.what = CustomTypefaceSpan(condensedFont)
        spanWith.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    }

}
