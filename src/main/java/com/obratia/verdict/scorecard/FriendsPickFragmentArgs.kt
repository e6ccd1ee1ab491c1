/*
 * Carries three string navigation arguments (event ID, fight number and user ID) and converts them
 * to and from a Bundle or a SavedStateHandle. When a key is absent while reading, that argument
 * defaults to "0". When a key is present but holds null, an IllegalArgumentException is thrown.
 * Writing always stores all three keys, so a value written by toBundle or toSavedStateHandle reads
 * back unchanged.
 */
package com.obratia.verdict.scorecard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FriendsPickFragmentArgs(
  val eventID: String = "0",
  val fightNumber: String = "0",
  val userID: String = "0"
) : NavArgs {
  /**
   * All three keys are always written, so fromBundle on this result takes the present-key branch
   * for each.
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
    result.set("eventID", this.eventID)
    result.set("fightNumber", this.fightNumber)
    result.set("userID", this.userID)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FriendsPickFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(FriendsPickFragmentArgs::class.java.getClassLoader())
      val __eventID : String?
      if (bundle.containsKey("eventID")) {
        __eventID = bundle.getString("eventID")
        if (__eventID == null) {
          throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value.")
        }
      } else {
        __eventID = "0"
      }
      val __fightNumber : String?
      if (bundle.containsKey("fightNumber")) {
        __fightNumber = bundle.getString("fightNumber")
        if (__fightNumber == null) {
          throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        __fightNumber = "0"
      }
      val __userID : String?
      if (bundle.containsKey("userID")) {
        __userID = bundle.getString("userID")
        if (__userID == null) {
          throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
        }
      } else {
        __userID = "0"
      }
      // For example, a bundle holding only eventID "12" yields ("12", "0", "0"), and a bundle with
      // userID stored as null throws.
      return FriendsPickFragmentArgs(__eventID, __fightNumber, __userID)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FriendsPickFragmentArgs {
      val __eventID : String?
      if (savedStateHandle.contains("eventID")) {
        // The handle's typed get returns String?, so null is checked here just as in fromBundle.
        __eventID = savedStateHandle["eventID"]
        if (__eventID == null) {
          throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value")
        }
      } else {
        __eventID = "0"
      }
      val __fightNumber : String?
      if (savedStateHandle.contains("fightNumber")) {
        __fightNumber = savedStateHandle["fightNumber"]
        if (__fightNumber == null) {
          throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        __fightNumber = "0"
      }
      val __userID : String?
      if (savedStateHandle.contains("userID")) {
        __userID = savedStateHandle["userID"]
        if (__userID == null) {
          throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value")
        }
      } else {
        __userID = "0"
      }
      // The fallback rules are the same as fromBundle, so both sources give equal results for the
      // same stored keys.
      return FriendsPickFragmentArgs(__eventID, __fightNumber, __userID)
    }
  }
}
