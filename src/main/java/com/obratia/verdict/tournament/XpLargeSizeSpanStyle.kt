/*
 * Span style that enlarges the spanned text to 1.8 times its size, with the span not stretching at
 * either end.
 */
package com.obratia.verdict.tournament

import android.text.Spanned
import android.text.style.RelativeSizeSpan
import com.obratia.verdict.extensions.SpannableBuilder

internal object XpLargeSizeSpanStyle : (SpannableBuilder) -> Unit {
    override fun invoke(spanWith: SpannableBuilder) {
        spanWith.what = RelativeSizeSpan(1.8f)
        spanWith.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    }
}
