/*
 * Carries the arguments for the friends round ballots screen: four required strings plus an
 * optional final-score flag. toBundle and toSavedStateHandle write each property under its own
 * name. fromBundle and fromSavedStateHandle read those same keys back, so a value written by one
 * side and read by the matching reader yields an equal instance. Both readers throw
 * IllegalArgumentException when a required key is absent or holds null, while an absent
 * isFinalScore key falls back to false.
 */
package com.obratia.verdict.friends

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only isFinalScore has a default, and false is the same value both readers use when its key is
 * absent.
 */
data class FriendsRoundBallotsFragmentArgs(
    val eventID: String,
    val fightNumber: String,
    val userID: String,
    val roundNumber: String,
    val isFinalScore: Boolean = false
) : NavArgs {
    /**
     * Key strings here must match the ones fromBundle looks up; renaming a key on only one side
     * makes fromBundle report that argument as missing.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("eventID", this.eventID)
        bundle.putString("fightNumber", this.fightNumber)
        bundle.putString("userID", this.userID)
        bundle.putString("roundNumber", this.roundNumber)
        bundle.putBoolean("isFinalScore", this.isFinalScore)
        return bundle
    }

    /**
     * The handle stores values by key, so fromSavedStateHandle can read them back with contains
     * and get under the same names as the bundle path.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle["eventID"] = this.eventID
        savedStateHandle["fightNumber"] = this.fightNumber
        savedStateHandle["userID"] = this.userID
        savedStateHandle["roundNumber"] = this.roundNumber
        savedStateHandle["isFinalScore"] = this.isFinalScore
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FriendsRoundBallotsFragmentArgs {
            // Assigns this class's loader to the bundle before any read, since Bundle uses its
            // class loader when unparceling stored values.
            bundle.classLoader = FriendsRoundBallotsFragmentArgs::class.java.classLoader
            // containsKey separates two failures: an absent key throws the "missing" message,
            // while a key present but mapped to null throws the "non-null" message. For example, a
            // bundle holding eventID = null fails in the elvis branch, not the containsKey branch.
            val str = if (!bundle.containsKey("eventID")) {
                throw IllegalArgumentException("Required argument \"eventID\" is missing and does not have an android:defaultValue")
            } else {
                bundle.getString("eventID")
                    ?: throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value.")
            }
            // Required arguments are checked in declaration order, so when several are missing the
            // exception names the first one, eventID before fightNumber.
            val str2 = if (!bundle.containsKey("fightNumber")) {
                throw IllegalArgumentException("Required argument \"fightNumber\" is missing and does not have an android:defaultValue")
            } else {
                bundle.getString("fightNumber")
                    ?: throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value.")
            }
            val str3 = if (!bundle.containsKey("userID")) {
                throw IllegalArgumentException("Required argument \"userID\" is missing and does not have an android:defaultValue")
            } else {
                bundle.getString("userID")
                    ?: throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
            }
            val str4 = if (!bundle.containsKey("roundNumber")) {
                throw IllegalArgumentException("Required argument \"roundNumber\" is missing and does not have an android:defaultValue")
            } else {
                bundle.getString("roundNumber")
                    ?: throw IllegalArgumentException("Argument \"roundNumber\" is marked as non-null but was passed a null value.")
            }
            // isFinalScore is optional. Absent gives false, and present gives the stored boolean
            // from getBoolean.
            return FriendsRoundBallotsFragmentArgs(
                str,
                str2,
                str3,
                str4,
                if (bundle.containsKey("isFinalScore")) bundle.getBoolean("isFinalScore") else false
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FriendsRoundBallotsFragmentArgs {
            // Mirrors fromBundle using the handle's contains and get, with the same
            // missing-versus-null messages for each required string.
            val str = if (!savedStateHandle.contains("eventID")) {
                throw IllegalArgumentException("Required argument \"eventID\" is missing and does not have an android:defaultValue")
            } else {
                savedStateHandle.get<String>("eventID") ?: throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value")
            }
            val str2 = if (!savedStateHandle.contains("fightNumber")) {
                throw IllegalArgumentException("Required argument \"fightNumber\" is missing and does not have an android:defaultValue")
            } else {
                savedStateHandle.get<String>("fightNumber") ?: throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value")
            }
            val str3 = if (!savedStateHandle.contains("userID")) {
                throw IllegalArgumentException("Required argument \"userID\" is missing and does not have an android:defaultValue")
            } else {
                savedStateHandle.get<String>("userID") ?: throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value")
            }
            val str4 = if (!savedStateHandle.contains("roundNumber")) {
                throw IllegalArgumentException("Required argument \"roundNumber\" is missing and does not have an android:defaultValue")
            } else {
                savedStateHandle.get<String>("roundNumber") ?: throw IllegalArgumentException("Argument \"roundNumber\" is marked as non-null but was passed a null value")
            }
            // Unlike fromBundle, a present isFinalScore key mapped to null throws here instead of
            // becoming false. A handle can hold a null Boolean, and this path checks for it
            // explicitly.
            return FriendsRoundBallotsFragmentArgs(
                str,
                str2,
                str3,
                str4,
                if (savedStateHandle.contains("isFinalScore")) (savedStateHandle.get<Boolean>("isFinalScore")
                    ?: throw IllegalArgumentException(
                        "Argument \"isFinalScore\" of type boolean does not support null values"
                    )) else false
            )
        }
    }
}
