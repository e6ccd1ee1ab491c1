/*
 * Wraps a single event as a grouped-list item reporting view type 1.
 */
package com.obratia.verdict.events

import com.obratia.verdict.models.BFFEvent

class EventItem(var event: BFFEvent) :
    GroupEventItem() {
    override val type: Int get() {
        return 1
    }
}
