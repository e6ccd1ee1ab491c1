/*
 * Holds the two string arguments of the placement events screen and moves them in and out of a
 * Bundle or a SavedStateHandle under the keys "userID" and "placementPercent". Both readers follow
 * the same rule: an absent key falls back to the constructor default, while a key that is present
 * with a null value throws IllegalArgumentException. Each writer must use the same key names as
 * its matching reader for the values to round-trip.
 */
package com.obratia.verdict.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * These defaults match the fallbacks in both readers. placementPercent stays a String here and is
 * parsed to Int by the fragment.
 */
data class PlacementEventsFragmentArgs(
  val userID: String = "",
  val placementPercent: String = "0"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userID", this.userID)
    result.putString("placementPercent", this.placementPercent)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userID", this.userID)
    result.set("placementPercent", this.placementPercent)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlacementEventsFragmentArgs {
      // Set before any read so the bundle can resolve its classes with this class's loader.
      bundle.setClassLoader(PlacementEventsFragmentArgs::class.java.classLoader)
      val __userID : String?
      if (bundle.containsKey("userID")) {
        __userID = bundle.getString("userID")
        if (__userID == null) {
          throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
        }
      } else {
        __userID = ""
      }
      val __placementPercent : String?
      if (bundle.containsKey("placementPercent")) {
        __placementPercent = bundle.getString("placementPercent")
        if (__placementPercent == null) {
          throw IllegalArgumentException("Argument \"placementPercent\" is marked as non-null but was passed a null value.")
        }
      } else {
        __placementPercent = "0"
      }
      return PlacementEventsFragmentArgs(__userID, __placementPercent)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlacementEventsFragmentArgs {
      val __userID : String?
      if (savedStateHandle.contains("userID")) {
        __userID = savedStateHandle["userID"]
        if (__userID == null) {
          throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value")
        }
      } else {
        __userID = ""
      }
      val __placementPercent : String?
      if (savedStateHandle.contains("placementPercent")) {
        __placementPercent = savedStateHandle["placementPercent"]
        if (__placementPercent == null) {
          throw IllegalArgumentException("Argument \"placementPercent\" is marked as non-null but was passed a null value")
        }
      } else {
        __placementPercent = "0"
      }
      return PlacementEventsFragmentArgs(__userID, __placementPercent)
    }
  }
}
