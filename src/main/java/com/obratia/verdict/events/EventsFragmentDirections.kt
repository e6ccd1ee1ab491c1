/*
 * Builds the navigation action from the events screen, carrying eventID and userID as strings.
 * Both default to "0". The concrete class is private, so callers get only a NavDirections from the
 * factory. Its arguments bundle is rebuilt on every read.
 */
package com.obratia.verdict.events

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obratia.verdict.R

/**
 * EventsFragmentDirections
 *
 * Used to send the selected event and user IDs when navigating from the events screen.
 */
class EventsFragmentDirections private constructor() {
    private data class ActionEventsFragmentToNavigation(
        val eventID: String = "0",
        val userID: String = "0"
    ) : NavDirections {
        /**
         * Identifies which navigation graph action the NavController follows.
         */
        override val actionId: Int = R.id.action_eventsFragment_to_navigation

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("eventID", this.eventID)
            result.putString("userID", this.userID)
            return result
        }
    }

    companion object {
        fun actionEventsFragmentToNavigation(
            eventID: String = "0",
            userID: String = "0"
        ): NavDirections = ActionEventsFragmentToNavigation(eventID, userID)
    }
}
