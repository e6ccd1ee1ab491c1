/*
 * Carries one string navigation argument, userID, for a profile screen and converts it to and from
 * a Bundle and a SavedStateHandle under the key "userID". Both readers apply the same rule: a
 * missing key gives the default "0", a present string is kept, and a present null throws
 * IllegalArgumentException.
 */
package com.obratia.verdict

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The ID is a String, so the default "0" is text, and callers that need a number must parse it.
 */
data class ProfileFragmentArgs(
    val userID: String = "0"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userID", this.userID)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userID", this.userID)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            // For example, an empty bundle yields userID "0", while a bundle holding userID="42"
            // yields "42".
            val __userID : String?
            if (bundle.containsKey("userID")) {
                __userID = bundle.getString("userID")
                if (__userID == null) {
                    throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
                }
            } else {
                __userID = "0"
            }
            return ProfileFragmentArgs(__userID)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
            // Uses the same key and default as fromBundle, so both sources give the same result
            // for the same contents.
            val __userID : String?
            if (savedStateHandle.contains("userID")) {
                __userID = savedStateHandle["userID"]
                if (__userID == null) {
                    throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value")
                }
            } else {
                __userID = "0"
            }
            return ProfileFragmentArgs(__userID)
        }
    }
}
