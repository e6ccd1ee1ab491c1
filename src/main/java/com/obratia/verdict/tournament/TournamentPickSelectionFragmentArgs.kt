/*
 * Carries the seven navigation arguments for the pick-selection screen and converts them to and
 * from a Bundle or a SavedStateHandle. Each field has a default that is used whenever its key is
 * absent, so a source holding only some keys still yields a complete object. The readers accept a
 * missing key but throw IllegalArgumentException when a key is present with a null value. Writers
 * and readers use the same key names, so toBundle followed by fromBundle gives back an equal
 * object.
 */
package com.obratia.verdict.tournament

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The four ID-style strings default to a two-character string of literal double quotes, not an
 * empty string, so an isEmpty() check on an unset eventID returns false; entryID defaults to -1
 * and maxWager to 100.
 */
data class TournamentPickSelectionFragmentArgs(
    val eventID: String = "\"\"",
    val fightNumber: String = "\"\"",
    val tournamentID: String = "\"\"",
    val userID: String = "\"\"",
    val entryID: Int = -1,
    val maxWager: Int = 100,
    val fightBallot: String = ""
) : NavArgs {
    /**
     * Writes every field under a key spelled exactly like its property name; a different spelling
     * here would make fromBundle silently fall back to the defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventID", this.eventID)
        result.putString("fightNumber", this.fightNumber)
        result.putString("tournamentID", this.tournamentID)
        result.putString("userID", this.userID)
        result.putInt("entryID", this.entryID)
        result.putInt("maxWager", this.maxWager)
        result.putString("fightBallot", this.fightBallot)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly what is stored
     * here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("eventID", this.eventID)
        result.set("fightNumber", this.fightNumber)
        result.set("tournamentID", this.tournamentID)
        result.set("userID", this.userID)
        result.set("entryID", this.entryID)
        result.set("maxWager", this.maxWager)
        result.set("fightBallot", this.fightBallot)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TournamentPickSelectionFragmentArgs {
            // The class loader is set before any read, so unparcelling the bundle uses this app's
            // loader.
            bundle.classLoader = TournamentPickSelectionFragmentArgs::class.java.classLoader
            // Constructor arguments are positional, so the branches below must stay in the order
            // eventID, fightNumber, tournamentID, userID, entryID, maxWager, fightBallot.
            val result = TournamentPickSelectionFragmentArgs(
                if (bundle.containsKey("eventID")) {
                    // A key that is present but holds null, such as after putString("eventID",
                    // null), throws here instead of taking the default.
                    bundle.getString("eventID") ?: throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value.")
                } else {
                    "\"\""
                },
                if (bundle.containsKey("fightNumber")) {
                    bundle.getString("fightNumber") ?: throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value.")
                } else {
                    "\"\""
                },
                if (bundle.containsKey("tournamentID")) {
                    bundle.getString("tournamentID") ?: throw IllegalArgumentException("Argument \"tournamentID\" is marked as non-null but was passed a null value.")
                } else {
                    "\"\""
                },
                if (bundle.containsKey("userID")) {
                    bundle.getString("userID") ?: throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
                } else {
                    "\"\""
                },
                if (bundle.containsKey("entryID")) {
                    // getInt returns a primitive and has no null case; if the key holds another
                    // type, Bundle returns 0.
                    bundle.getInt("entryID")
                } else {
                    -1
                },
                if (bundle.containsKey("maxWager")) {
                    bundle.getInt("maxWager")
                } else {
                    100
                },
                if (bundle.containsKey("fightBallot")) {
                    // fightBallot is the only string whose missing-key default is empty; a present
                    // null still throws.
                    bundle.getString("fightBallot") ?: throw IllegalArgumentException("Argument \"fightBallot\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
            return result
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TournamentPickSelectionFragmentArgs {
            // Mirrors fromBundle, but Int values come back boxed, so a present key holding null,
            // for example set("entryID", null), also throws.
            val result = TournamentPickSelectionFragmentArgs(
                if (savedStateHandle.contains("eventID")) {
                    (savedStateHandle.get<String>("eventID") ?: throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value"))
                } else {
                    "\"\""
                },
                if (savedStateHandle.contains("fightNumber")) {
                    (savedStateHandle.get<String>("fightNumber") ?: throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value"))
                } else {
                    "\"\""
                },
                if (savedStateHandle.contains("tournamentID")) {
                    (savedStateHandle.get<String>("tournamentID") ?: throw IllegalArgumentException("Argument \"tournamentID\" is marked as non-null but was passed a null value"))
                } else {
                    "\"\""
                },
                if (savedStateHandle.contains("userID")) {
                    (savedStateHandle.get<String>("userID") ?: throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value"))
                } else {
                    "\"\""
                },
                if (savedStateHandle.contains("entryID")) {
                    (savedStateHandle.get<Int>("entryID") ?: throw IllegalArgumentException("Argument \"entryID\" of type integer does not support null values"))
                } else {
                    -1
                },
                if (savedStateHandle.contains("maxWager")) {
                    (savedStateHandle.get<Int>("maxWager") ?: throw IllegalArgumentException("Argument \"maxWager\" of type integer does not support null values"))
                } else {
                    100
                },
                if (savedStateHandle.contains("fightBallot")) {
                    (savedStateHandle.get<String>("fightBallot") ?: throw IllegalArgumentException("Argument \"fightBallot\" is marked as non-null but was passed a null value"))
                } else {
                    ""
                }
            )
            return result
        }
    }
}
