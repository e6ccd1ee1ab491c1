/*
 * Holds the userID navigation argument for the find-friends screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "userID". Both readers fall back to "0" when the key is
 * absent and throw IllegalArgumentException when the key is present with a null value.
 */
package com.obratia.verdict.findfriends

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FindFriendsFragmentArgs(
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
    fun fromBundle(bundle: Bundle): FindFriendsFragmentArgs {
      bundle.setClassLoader(FindFriendsFragmentArgs::class.java.classLoader)
      val __userID : String?
      if (bundle.containsKey("userID")) {
        __userID = bundle.getString("userID")
        // A key that is present but null is rejected rather than defaulted, so only an absent key
        // yields "0".
        if (__userID == null) {
          throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
        }
      } else {
        __userID = "0"
      }
      return FindFriendsFragmentArgs(__userID)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FindFriendsFragmentArgs {
      val __userID : String?
      if (savedStateHandle.contains("userID")) {
        __userID = savedStateHandle["userID"]
        // Same rule as fromBundle: a stored null is an error, and only a missing key falls back to
        // "0".
        if (__userID == null) {
          throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value")
        }
      } else {
        __userID = "0"
      }
      return FindFriendsFragmentArgs(__userID)
    }
  }
}
