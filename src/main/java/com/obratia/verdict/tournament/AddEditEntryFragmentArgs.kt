/*
 * Carries the single tournamentID navigation argument, converting it to and from a Bundle or a
 * SavedStateHandle under the same "tournamentID" key. The two to-methods always write the key. The
 * two from-methods read it back and throw IllegalArgumentException on a missing key or a stored
 * null, so any instance they build holds a non-null ID.
 */
package com.obratia.verdict.tournament

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddEditEntryFragmentArgs(
  val tournamentID: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tournamentID", this.tournamentID)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["tournamentID"] = this.tournamentID
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddEditEntryFragmentArgs {
      // Sets this class's loader on the bundle before reading, so the bundle unparcels its
      // contents with the app's classes.
      bundle.setClassLoader(AddEditEntryFragmentArgs::class.java.classLoader)
      val __tournamentID : String?
      if (bundle.containsKey("tournamentID")) {
        __tournamentID = bundle.getString("tournamentID")
        // The key can exist with a null value, for example after putString("tournamentID", null),
        // and that case still fails.
        if (__tournamentID == null) {
          throw IllegalArgumentException("Argument \"tournamentID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tournamentID\" is missing and does not have an android:defaultValue")
      }
      return AddEditEntryFragmentArgs(__tournamentID)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddEditEntryFragmentArgs {
      val __tournamentID : String?
      if (savedStateHandle.contains("tournamentID")) {
        __tournamentID = savedStateHandle["tournamentID"]
        if (__tournamentID == null) {
          throw IllegalArgumentException("Argument \"tournamentID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tournamentID\" is missing and does not have an android:defaultValue")
      }
      return AddEditEntryFragmentArgs(__tournamentID)
    }
  }
}
