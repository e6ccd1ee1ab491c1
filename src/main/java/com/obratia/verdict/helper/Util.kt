package com.obratia.verdict.helper

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.obratia.verdict.R

fun displayPlacementTooltip(context: Context, view: View, placement: Int) {
    // Only 100, 60, 40, 25 and 10 have their own layout; any other placement, including zero or
    // negative, gets the special-event layout.
    val layout = when (placement) {
        100 -> R.layout.tooltip_placement_100
        60 -> R.layout.tooltip_placement_60
        40 -> R.layout.tooltip_placement_40
        25 -> R.layout.tooltip_placement_25
        10 -> R.layout.tooltip_placement_10
        else -> R.layout.tooltip_placement_special_event
    }
    // Tapping outside the tooltip dismisses it.
    TooltipDialog(context)
        .setLayoutResourceId(layout)
        .setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        .setLocationByAttachedView(view)
        .setGravity(2)
        .setTouchOutsideDismiss(true)
        .setMarginLeftAndRight(275, 275)
        .setOutsideColor(ContextCompat.getColor(context, R.color.background_color_black))
        .show()
}
