/*
 * Holds the three string navigation arguments for the pick selection screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys eventID, fightNumber and userID. Both
 * readers apply one rule per key: an absent key yields the constructor default, and a key present
 * with a null value throws IllegalArgumentException. Both writers store all three keys, so a round
 * trip returns equal values.
 */
package com.obratia.verdict.picks

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * eventID and fightNumber default to a two-character string of double quotes, and userID defaults
 * to the empty string. Both readers reuse these defaults for absent keys.
 */
data class PickSelectionFragmentArgs(
    val eventID: String = "\"\"",
    val fightNumber: String = "\"\"",
    val userID: String = ""
) : NavArgs {
    /**
     * Writes every field, even default ones, so reading this bundle back never falls through to a
     * default branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("fightNumber", this.fightNumber)
        result.putString("userID", this.userID)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["eventID"] = this.eventID
        result["fightNumber"] = this.fightNumber
        result["userID"] = this.userID
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickSelectionFragmentArgs {
            // Sets the class loader before any value is read, so unparcelling uses this class's
            // loader.
            bundle.classLoader = PickSelectionFragmentArgs::class.java.classLoader
            val __eventID : String?
            if (bundle.containsKey("eventID")) {
                // Bundle.getString gives null both for a stored null and for a non-string value
                // under the key, so either case throws below.
                __eventID = bundle.getString("eventID")
                if (__eventID == null) {
                    throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Absent key takes the default; for example, an empty bundle yields eventID and
                // fightNumber of two quote characters and an empty userID.
                __eventID = "\"\""
            }
            val __fightNumber : String?
            if (bundle.containsKey("fightNumber")) {
                __fightNumber = bundle.getString("fightNumber")
                if (__fightNumber == null) {
                    throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                __fightNumber = "\"\""
            }
            val __userID : String?
            if (bundle.containsKey("userID")) {
                __userID = bundle.getString("userID")
                if (__userID == null) {
                    throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
                }
            } else {
                __userID = ""
            }
            return PickSelectionFragmentArgs(
                eventID = __eventID,
                fightNumber = __fightNumber,
                userID = __userID
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PickSelectionFragmentArgs {
            val __eventID : String?
            if (savedStateHandle.contains("eventID")) {
                __eventID = savedStateHandle["eventID"]
                if (__eventID == null) {
                    throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value")
                }
            } else {
                __eventID = "\"\""
            }
            val __fightNumber : String?
            if (savedStateHandle.contains("fightNumber")) {
                __fightNumber = savedStateHandle["fightNumber"]
                if (__fightNumber == null) {
                    throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                __fightNumber = "\"\""
            }
            val __userID : String?
            if (savedStateHandle.contains("userID")) {
                __userID = savedStateHandle["userID"]
                if (__userID == null) {
                    throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value")
                }
            } else {
                __userID = ""
            }
            return PickSelectionFragmentArgs(
                eventID = __eventID,
                fightNumber = __fightNumber,
                userID = __userID
            )
        }
    }
}
