/*
 * Holds the two string arguments, eventID and userID, that navigation passes to the fight pager
 * screen, and converts them to and from a Bundle or a SavedStateHandle under the keys "eventID"
 * and "userID". The writers always store both keys. The readers take each key if present, use the
 * same default as the constructor when it is absent, and throw IllegalArgumentException when the
 * key is present but holds null. Writing args to a Bundle and reading them back therefore gives
 * equal values.
 */
package com.obratia.verdict.fight

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * These defaults apply when a caller leaves out an argument; the eventID default is a
 * two-character string of quote marks.
 */
data class FightPagerFragmentArgs(
  val eventID: String = "\"\"",
  val userID: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventID", this.eventID)
    result.putString("userID", this.userID)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventID", this.eventID)
    result.set("userID", this.userID)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FightPagerFragmentArgs {
      // The class loader is set before any read, so the Bundle unparcels its contents with this
      // class's loader.
      bundle.classLoader = FightPagerFragmentArgs::class.java.classLoader
      val __eventID : String
      // An absent key and a null value are handled differently: the first falls back to the
      // default, the second fails.
      if (bundle.containsKey("eventID")) {
        __eventID = bundle.getString("eventID") ?: throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value.")
      } else {
        __eventID = "\"\""
      }
      val __userID : String
      if (bundle.containsKey("userID")) {
        __userID = bundle.getString("userID") ?: throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
      } else {
        __userID = ""
      }
      return FightPagerFragmentArgs(__eventID, __userID)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FightPagerFragmentArgs {
      // The local is nullable because the handle's indexed get returns String?; after the throw on
      // null, it is smart-cast to String for the constructor call.
      val __eventID : String?
      if (savedStateHandle.contains("eventID")) {
        __eventID = savedStateHandle["eventID"]
        if (__eventID == null) {
          throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value")
        }
      } else {
        __eventID = "\"\""
      }
      val __userID : String?
      if (savedStateHandle.contains("userID")) {
        __userID = savedStateHandle["userID"]
        if (__userID == null) {
          throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value")
        }
      } else {
        __userID = ""
      }
      return FightPagerFragmentArgs(__eventID, __userID)
    }
  }
}
