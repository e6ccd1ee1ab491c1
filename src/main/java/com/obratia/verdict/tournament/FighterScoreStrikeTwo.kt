/*
 * Sets the given SpannableBuilder to a strikethrough span whose exclusive-exclusive flags keep it
 * from growing over text added at its ends.
 */
package com.obratia.verdict.tournament

import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.obratia.verdict.extensions.SpannableBuilder

internal val FighterScoreStrikeTwo = { spanWith: SpannableBuilder ->
    spanWith.what = StrikethroughSpan()
    spanWith.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    Unit
}
