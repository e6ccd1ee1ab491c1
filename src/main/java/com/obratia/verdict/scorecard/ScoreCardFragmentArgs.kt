/*
 * Carries the six string arguments of the scorecard screen and converts them to and from a Bundle
 * or a SavedStateHandle. The from* factories rebuild an instance by checking each key in turn.
 * fightNumber must be present, and every other key falls back to an empty string when it is
 * absent. Any key that is present but holds null makes the call throw IllegalArgumentException.
 * toBundle and toSavedStateHandle write all six keys, so their output reads back through the
 * matching factory.
 */
package com.obratia.verdict.scorecard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * fightNumber has no default, so it is the one argument every caller must supply. The other five
 * default to an empty string.
 */
data class ScoreCardFragmentArgs(
  val fightNumber: String,
  val eventID: String = "",
  val userID: String = "",
  val username: String = "",
  val type: String = "",
  val eventShortTitle: String = ""
) : NavArgs {
  /**
   * Writes every field, empty defaults included, so fromBundle on the result finds each key
   * present and never takes a default branch.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventID", this.eventID)
    result.putString("fightNumber", this.fightNumber)
    result.putString("userID", this.userID)
    result.putString("username", this.username)
    result.putString("type", this.type)
    result.putString("eventShortTitle", this.eventShortTitle)
    return result
  }

  /**
   * Stores all six values, empty ones included, so fromSavedStateHandle can rebuild an equal
   * instance from the handle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["eventID"] = this.eventID
    result["fightNumber"] = this.fightNumber
    result["userID"] = this.userID
    result["username"] = this.username
    result["type"] = this.type
    result["eventShortTitle"] = this.eventShortTitle
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScoreCardFragmentArgs {
      // Sets the class loader before any read, so later reads unparcel with this class's loader.
      bundle.setClassLoader(ScoreCardFragmentArgs::class.java.classLoader)
      val __eventID : String?
      if (bundle.containsKey("eventID")) {
        __eventID = bundle.getString("eventID")
        if (__eventID == null) {
          throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value.")
        }
      } else {
        __eventID = ""
      }
      val __fightNumber : String?
      if (bundle.containsKey("fightNumber")) {
        __fightNumber = bundle.getString("fightNumber")
        if (__fightNumber == null) {
          throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        // fightNumber has no fallback, so a bundle without it throws here, before the remaining
        // keys are read.
        throw IllegalArgumentException("Required argument \"fightNumber\" is missing and does not have an android:defaultValue")
      }
      val __userID : String?
      if (bundle.containsKey("userID")) {
        __userID = bundle.getString("userID")
        if (__userID == null) {
          throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value.")
        }
      } else {
        __userID = ""
      }
      val __username : String?
      if (bundle.containsKey("username")) {
        __username = bundle.getString("username")
        if (__username == null) {
          throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
        }
      } else {
        __username = ""
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __type = ""
      }
      val __eventShortTitle : String?
      if (bundle.containsKey("eventShortTitle")) {
        __eventShortTitle = bundle.getString("eventShortTitle")
        if (__eventShortTitle == null) {
          throw IllegalArgumentException("Argument \"eventShortTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        __eventShortTitle = ""
      }
      // Arguments are passed in constructor order, with fightNumber first, not in the order the
      // keys were read.
      return ScoreCardFragmentArgs(__fightNumber, __eventID, __userID, __username, __type, __eventShortTitle)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScoreCardFragmentArgs {
      val __eventID : String?
      if (savedStateHandle.contains("eventID")) {
        __eventID = savedStateHandle["eventID"]
        if (__eventID == null) {
          throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value")
        }
      } else {
        __eventID = ""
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
      val __userID : String?
      if (savedStateHandle.contains("userID")) {
        __userID = savedStateHandle["userID"]
        if (__userID == null) {
          throw IllegalArgumentException("Argument \"userID\" is marked as non-null but was passed a null value")
        }
      } else {
        __userID = ""
      }
      val __username : String?
      if (savedStateHandle.contains("username")) {
        __username = savedStateHandle["username"]
        if (__username == null) {
          throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value")
        }
      } else {
        __username = ""
      }
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        __type = ""
      }
      val __eventShortTitle : String?
      if (savedStateHandle.contains("eventShortTitle")) {
        __eventShortTitle = savedStateHandle["eventShortTitle"]
        if (__eventShortTitle == null) {
          throw IllegalArgumentException("Argument \"eventShortTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        __eventShortTitle = ""
      }
      return ScoreCardFragmentArgs(__fightNumber, __eventID, __userID, __username, __type,
          __eventShortTitle)
    }
  }
}
