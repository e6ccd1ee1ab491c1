/*
 * Callbacks for clicks on an event or on a titled link.
 */
package com.obratia.verdict.home

import com.obratia.verdict.models.BFFEvent

interface HomeLinkListener {
    fun onEventClick(event: BFFEvent)

    fun onHomeClick(link: String, title: String)
}
