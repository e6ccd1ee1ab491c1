/*
 * Navigation arguments for TournamentEntryFragment, converted to and from a Bundle or a
 * SavedStateHandle under the keys tournamentID and entryID. A missing key takes the default, 0 for
 * tournamentID and -1 for entryID.
 */
package com.obratia.verdict.tournament

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class TournamentEntryFragmentArgs(
    val tournamentID: Int = 0,
    val entryID: Int = -1
) : NavArgs {
    /**
     * Writes both values, defaults included, so fromBundle reads back the same pair.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("tournamentID", this.tournamentID)
        result.putInt("entryID", this.entryID)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("tournamentID", this.tournamentID)
        result.set("entryID", this.entryID)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TournamentEntryFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(TournamentEntryFragmentArgs::class.java.classLoader)
            val __tournamentID : Int
            // containsKey is checked so that an absent key keeps the declared default instead of
            // getInt's 0; for entryID that default is -1.
            if (bundle.containsKey("tournamentID")) {
                __tournamentID = bundle.getInt("tournamentID")
            } else {
                __tournamentID = 0
            }
            val __entryID : Int
            if (bundle.containsKey("entryID")) {
                __entryID = bundle.getInt("entryID")
            } else {
                __entryID = -1
            }
            return TournamentEntryFragmentArgs(__tournamentID, __entryID)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TournamentEntryFragmentArgs {
            val __tournamentID : Int?
            if (savedStateHandle.contains("tournamentID")) {
                __tournamentID = savedStateHandle["tournamentID"]
                // A key present with a null value is rejected, while an absent key falls back to
                // the default.
                if (__tournamentID == null) {
                    throw IllegalArgumentException("Argument \"tournamentID\" of type integer does not support null values")
                }
            } else {
                __tournamentID = 0
            }
            val __entryID : Int?
            if (savedStateHandle.contains("entryID")) {
                __entryID = savedStateHandle["entryID"]
                if (__entryID == null) {
                    throw IllegalArgumentException("Argument \"entryID\" of type integer does not support null values")
                }
            } else {
                __entryID = -1
            }
            return TournamentEntryFragmentArgs(__tournamentID, __entryID)
        }
    }
}
