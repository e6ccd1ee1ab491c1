/*
 * Holds the leagueSlug and eventSlug navigation arguments for the event rankings screen and copies
 * them between this object and a Bundle or SavedStateHandle, using the property names as keys.
 * Each argument is read on its own: a missing key gives an empty string, and a key present with
 * null throws IllegalArgumentException, so one slug can default while the other is set.
 */
package com.obratia.verdict.leagues

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeagueRankingsForEventFragmentArgs(
    val leagueSlug: String = "",
    val eventSlug: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("leagueSlug", this.leagueSlug)
        result.putString("eventSlug", this.eventSlug)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("leagueSlug", this.leagueSlug)
        result.set("eventSlug", this.eventSlug)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.obratia.verdict.leagues.LeagueRankingsForEventFragmentArgs {
            // Sets this class's loader on the bundle before reading, so any parcelled entries
            // unpack with it.
            bundle.classLoader =
                    com.obratia.verdict.leagues.LeagueRankingsForEventFragmentArgs::class.java.classLoader
            val __leagueSlug : String
            if (bundle.containsKey("leagueSlug")) {
                __leagueSlug = bundle.getString("leagueSlug") ?:
                        throw IllegalArgumentException("Argument \"leagueSlug\" is marked as non-null but was passed a null value.")
            } else {
                // A missing key matches the constructor default; for example, a Bundle holding
                // only eventSlug "e1" yields leagueSlug "" and eventSlug "e1".
                __leagueSlug = ""
            }
            val __eventSlug : String
            // This follows the same rule as leagueSlug and is checked after it, so a null
            // leagueSlug throws before eventSlug is looked at.
            if (bundle.containsKey("eventSlug")) {
                __eventSlug = bundle.getString("eventSlug") ?:
                        throw IllegalArgumentException("Argument \"eventSlug\" is marked as non-null but was passed a null value.")
            } else {
                __eventSlug = ""
            }
            return com.obratia.verdict.leagues.LeagueRankingsForEventFragmentArgs(__leagueSlug,
                __eventSlug)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                com.obratia.verdict.leagues.LeagueRankingsForEventFragmentArgs {
            // Declared nullable because the SavedStateHandle lookup returns String?; the null
            // check below is what keeps the constructor argument non-null.
            val __leagueSlug : String?
            if (savedStateHandle.contains("leagueSlug")) {
                __leagueSlug = savedStateHandle["leagueSlug"]
                if (__leagueSlug == null) {
                    throw IllegalArgumentException("Argument \"leagueSlug\" is marked as non-null but was passed a null value")
                }
            } else {
                __leagueSlug = ""
            }
            val __eventSlug : String?
            if (savedStateHandle.contains("eventSlug")) {
                __eventSlug = savedStateHandle["eventSlug"]
                if (__eventSlug == null) {
                    throw IllegalArgumentException("Argument \"eventSlug\" is marked as non-null but was passed a null value")
                }
            } else {
                __eventSlug = ""
            }
            return com.obratia.verdict.leagues.LeagueRankingsForEventFragmentArgs(__leagueSlug,
                    __eventSlug)
        }
    }
}
