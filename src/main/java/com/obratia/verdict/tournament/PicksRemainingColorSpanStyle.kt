/*
 * Span style that colors the spanned text with a color resource chosen by hasPicksRemaining, with
 * the span not stretching to take in text inserted at either end.
 */
package com.obratia.verdict.tournament

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.obratia.verdict.R
import com.obratia.verdict.extensions.SpannableBuilder
import com.obratia.verdict.extensions.then

internal class PicksRemainingColorSpanStyle(
    private val hasPicksRemaining: Boolean,
    private val fragment: TournamentEntryFragment
) : (SpannableBuilder) -> Unit {
    override fun invoke(spanWith: SpannableBuilder) {
        // The color comes from then() given default_grey_800, with default_green_600 used when
        // then returns null; requireContext throws unless the fragment is attached.
        val color = then(hasPicksRemaining, fragment.requireContext().resources.getColor(R.color.default_grey_800))
            ?: fragment.requireContext().resources.getColor(R.color.default_green_600)
        spanWith.what = ForegroundColorSpan(color)
        spanWith.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    }
}
