/*
 * Carries one navigation argument, userID, between Bundle, SavedStateHandle and a typed object.
 * Both readers treat a missing key as "" but reject a key that is present with a null value. This
 * lets toBundle and fromBundle, or the SavedStateHandle pair, round-trip the same value.
 */
package com.obratia.verdict.events

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * EventsFragmentArgs
 *
 * Holds the user ID passed to the events screen.
 */
data class EventsFragmentArgs(
    val userID: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        // Always writes the key, so a default "" is stored explicitly and reads back as "" rather
        // than as missing.
        val result = Bundle()
        result.putString("userID", this.userID)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userID", this.userID)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventsFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = EventsFragmentArgs::class.java.classLoader
            val __userID : String
            // Example: a bundle holding userID "42" yields "42", and an empty bundle yields "". A
            // bundle mapping userID to null throws instead of falling back to the default.
            if (bundle.containsKey("userID")) {
                __userID = bundle.getString("userID") ?:
                    throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
            } else {
                __userID = ""
            }
            return EventsFragmentArgs(
                __userID
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventsFragmentArgs {
            val __userID : String?
            if (savedStateHandle.contains("userID")) {
                // A key that is present but holds null is treated as an error, matching
                // fromBundle.
                __userID = savedStateHandle["userID"]
                if (__userID == null) {
                    throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value")
                }
            } else {
                __userID = ""
            }
            return EventsFragmentArgs(
                __userID
            )
        }
    }
}
