/*
 * Holds the three navigation arguments for GlobalRoundBallotsFragment: eventID, eventType and
 * fightNumber, all strings that default to "0". The arguments can be written to a Bundle or a
 * SavedStateHandle and read back from either one. Both directions use the same key names. When
 * reading, a missing key gives the default "0", while a key that is present with a null value
 * throws IllegalArgumentException.
 */
package com.obratia.verdict.global

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GlobalRoundBallotsFragmentArgs(
  val eventID: String = "0",
  val eventType: String = "0",
  val fightNumber: String = "0"
) : NavArgs {
  /**
   * All three keys are always written, so passing the result to fromBundle gives back an equal
   * instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventID", this.eventID)
    result.putString("eventType", this.eventType)
    result.putString("fightNumber", this.fightNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventID", this.eventID)
    result.set("eventType", this.eventType)
    result.set("fightNumber", this.fightNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GlobalRoundBallotsFragmentArgs {
      // The bundle's class loader is set to this class's loader before any values are read from
      // it.
      bundle.classLoader = GlobalRoundBallotsFragmentArgs::class.java.classLoader
      val __eventID : String
      // containsKey tells an absent argument, which gets "0", apart from one stored as null, which
      // throws. For example, a bundle holding only fightNumber "5" yields ("0", "0", "5").
      if (bundle.containsKey("eventID")) {
        __eventID = bundle.getString("eventID") ?: throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value.")
      } else {
        __eventID = "0"
      }
      val __eventType : String
      if (bundle.containsKey("eventType")) {
        __eventType = bundle.getString("eventType") ?: throw IllegalArgumentException("Argument \"eventType\" is marked as non-null but was passed a null value.")
      } else {
        __eventType = "0"
      }
      val __fightNumber : String
      if (bundle.containsKey("fightNumber")) {
        __fightNumber = bundle.getString("fightNumber") ?: throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value.")
      } else {
        __fightNumber = "0"
      }
      return GlobalRoundBallotsFragmentArgs(__eventID, __eventType, __fightNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalRoundBallotsFragmentArgs {
      val __eventID : String?
      if (savedStateHandle.contains("eventID")) {
        __eventID = savedStateHandle["eventID"]
        if (__eventID == null) {
          throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value")
        }
      } else {
        __eventID = "0"
      }
      val __eventType : String?
      if (savedStateHandle.contains("eventType")) {
        __eventType = savedStateHandle["eventType"]
        if (__eventType == null) {
          throw IllegalArgumentException("Argument \"eventType\" is marked as non-null but was passed a null value")
        }
      } else {
        __eventType = "0"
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
      return GlobalRoundBallotsFragmentArgs(__eventID, __eventType, __fightNumber)
    }
  }
}
