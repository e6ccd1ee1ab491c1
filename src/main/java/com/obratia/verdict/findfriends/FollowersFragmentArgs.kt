/*
 * Holds the single userID argument for the followers screen and converts it to and from a Bundle
 * or a SavedStateHandle under the key "userID". Both readers follow the same rule: a missing key
 * gives the default "0", and a key that is present but holds null throws IllegalArgumentException.
 * As a result, an instance never holds a null userID.
 */
package com.obratia.verdict.findfriends

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FollowersFragmentArgs(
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
        fun fromBundle(bundle: Bundle): FollowersFragmentArgs {
            // The class loader is set before reading so that the Bundle can resolve any classes
            // from this app's loader when it unparcels its contents.
            bundle.setClassLoader(FollowersFragmentArgs::class.java.classLoader)
            val __userID : String?
            if (bundle.containsKey("userID")) {
                __userID = bundle.getString("userID")
                // A key that is present but holds null is an error, not a fallback to the default.
                // For example, a bundle built with putString("userID", null) throws here.
                if (__userID == null) {
                    throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
                }
            } else {
                __userID = "0"
            }
            return FollowersFragmentArgs(__userID)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FollowersFragmentArgs {
            val __userID : String?
            if (savedStateHandle.contains("userID")) {
                __userID = savedStateHandle["userID"]
                if (__userID == null) {
                    throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value")
                }
            } else {
                __userID = "0"
            }
            return FollowersFragmentArgs(__userID)
        }
    }
}
