/*
 * Turns the given SpannableBuilder into a strikethrough span that does not spread over text
 * inserted at either edge.
 */
package com.obratia.verdict.tournament

import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.obratia.verdict.extensions.SpannableBuilder

internal val FighterScoreStrikeOne = { spanWith: SpannableBuilder ->
    spanWith.what = StrikethroughSpan()
    spanWith.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    Unit
}
