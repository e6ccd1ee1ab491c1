/*
 * Callbacks for a list of BFFEvent rows: a tap on an event, and a tap on its placement badge with
 * the placement value.
 */
package com.obratia.verdict.helper

import android.view.View
import com.obratia.verdict.models.BFFEvent

interface EventClickListener {
    fun onEventClick(event: BFFEvent)
    fun onPlacementBadgeClick(view: View, placement: Int)
}
