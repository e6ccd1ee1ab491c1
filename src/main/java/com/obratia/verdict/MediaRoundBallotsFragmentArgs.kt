/*
 * Holds the four navigation arguments for MediaRoundBallotsFragment and converts them to and from
 * a Bundle or a SavedStateHandle under the keys eventID, fightNumber, roundNumber and
 * isFinalScore. On both read paths the three strings are required and must be non-null, while
 * isFinalScore falls back to false when its key is absent.
 */
package com.obratia.verdict

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MediaRoundBallotsFragmentArgs(
  val eventID: String,
  val fightNumber: String,
  val roundNumber: String,
  val isFinalScore: Boolean = false
) : NavArgs {
  /**
   * Each field is written under the key that fromBundle reads, so arguments ("e1", "2", "3")
   * round-trip with isFinalScore false.
   */
  @Suppress("CANNOT_BE_CAST_TO_NON_NULL_TYPE")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventID", this.eventID)
    result.putString("fightNumber", this.fightNumber)
    result.putString("roundNumber", this.roundNumber)
    result.putBoolean("isFinalScore", this.isFinalScore)
    return result
  }

  /**
   * This uses the same keys as toBundle, so fromSavedStateHandle can rebuild an equal instance.
   */
  @Suppress("CANNOT_BE_CAST_TO_NON_NULL_TYPE")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventID", this.eventID)
    result.set("fightNumber", this.fightNumber)
    result.set("roundNumber", this.roundNumber)
    result.set("isFinalScore", this.isFinalScore)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MediaRoundBallotsFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(MediaRoundBallotsFragmentArgs::class.java.classLoader)
      // For each required string, a missing key and a key mapped to null both throw
      // IllegalArgumentException, with different messages.
      val __eventID : String?
      if (bundle.containsKey("eventID")) {
        __eventID = bundle.getString("eventID")
        if (__eventID == null) {
          throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventID\" is missing and does not have an android:defaultValue")
      }
      val __fightNumber : String?
      if (bundle.containsKey("fightNumber")) {
        __fightNumber = bundle.getString("fightNumber")
        if (__fightNumber == null) {
          throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fightNumber\" is missing and does not have an android:defaultValue")
      }
      val __roundNumber : String?
      if (bundle.containsKey("roundNumber")) {
        __roundNumber = bundle.getString("roundNumber")
        if (__roundNumber == null) {
          throw IllegalArgumentException("Argument \"roundNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roundNumber\" is missing and does not have an android:defaultValue")
      }
      // getBoolean returns a primitive, so only absence is checked here; a bundle holding just the
      // three strings yields isFinalScore false.
      val __isFinalScore : Boolean
      if (bundle.containsKey("isFinalScore")) {
        __isFinalScore = bundle.getBoolean("isFinalScore")
      } else {
        __isFinalScore = false
      }
      return MediaRoundBallotsFragmentArgs(__eventID, __fightNumber, __roundNumber, __isFinalScore)
    }

    /**
     * This reads from a SavedStateHandle and needs no class loader; otherwise it follows
     * fromBundle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MediaRoundBallotsFragmentArgs {
      val __eventID : String?
      if (savedStateHandle.contains("eventID")) {
        __eventID = savedStateHandle["eventID"]
        if (__eventID == null) {
          throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventID\" is missing and does not have an android:defaultValue")
      }
      val __fightNumber : String?
      if (savedStateHandle.contains("fightNumber")) {
        __fightNumber = savedStateHandle["fightNumber"]
        if (__fightNumber == null) {
          throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fightNumber\" is missing and does not have an android:defaultValue")
      }
      val __roundNumber : String?
      if (savedStateHandle.contains("roundNumber")) {
        __roundNumber = savedStateHandle["roundNumber"]
        if (__roundNumber == null) {
          throw IllegalArgumentException("Argument \"roundNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roundNumber\" is missing and does not have an android:defaultValue")
      }
      // A SavedStateHandle can hold null under a key, so an isFinalScore that is present but null
      // is rejected rather than defaulted to false.
      val __isFinalScore : Boolean?
      if (savedStateHandle.contains("isFinalScore")) {
        __isFinalScore = savedStateHandle["isFinalScore"]
        if (__isFinalScore == null) {
          throw IllegalArgumentException("Argument \"isFinalScore\" of type boolean does not support null values")
        }
      } else {
        __isFinalScore = false
      }
      return MediaRoundBallotsFragmentArgs(__eventID, __fightNumber, __roundNumber, __isFinalScore)
    }
  }
}
