/*
 * Holds the single userID argument for the following screen and converts it to and from a Bundle
 * or a SavedStateHandle under the key "userID". Reading from either source uses the default "0"
 * when the key is missing and throws IllegalArgumentException when the key maps to null, so userID
 * is never null.
 */
package com.obratia.verdict.findfriends

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FollowingFragmentArgs(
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
        fun fromBundle(bundle: Bundle): FollowingFragmentArgs {
            // The class loader is set first so that unparcelling the Bundle can resolve classes
            // from this app's loader.
            bundle.setClassLoader(FollowingFragmentArgs::class.java.classLoader)
            val __userID : String?
            if (bundle.containsKey("userID")) {
                __userID = bundle.getString("userID")
                // A present-but-null value is rejected instead of defaulted; only a missing key
                // yields "0".
                if (__userID == null) {
                    throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
                }
            } else {
                __userID = "0"
            }
            return FollowingFragmentArgs(__userID)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FollowingFragmentArgs {
            val __userID : String?
            if (savedStateHandle.contains("userID")) {
                __userID = savedStateHandle["userID"]
                // Same rule as fromBundle: for example, a handle where set("userID", null) was
                // called fails here instead of producing "0".
                if (__userID == null) {
                    throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value")
                }
            } else {
                __userID = "0"
            }
            return FollowingFragmentArgs(__userID)
        }
    }
}
