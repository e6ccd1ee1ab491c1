/*
 * Carries the ballot screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys eventID, fightNumber and roundNumber. fightNumber is required,
 * while eventID and roundNumber fall back to an empty string. Both readers apply the same rules,
 * so values written by toBundle or toSavedStateHandle read back equal.
 */
package com.obratia.verdict.ballot

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class BallotFragmentUpdatedArgs(
  public val fightNumber: String,
  public val eventID: String = "",
  public val roundNumber: String = "",
) : NavArgs {
  /**
   * Writes all three keys, empty strings included, so fromBundle never needs its defaults for a
   * bundle made here.
   */
  public fun toBundle(): Bundle {
    val result = bundleOf()
    result.putString("eventID", this.eventID)
    result.putString("fightNumber", this.fightNumber)
    result.putString("roundNumber", this.roundNumber)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventID", this.eventID)
    result.set("fightNumber", this.fightNumber)
    result.set("roundNumber", this.roundNumber)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BallotFragmentUpdatedArgs {
      // The class loader is set before any read, so the bundle unparcels with this class's loader.
      bundle.setClassLoader(BallotFragmentUpdatedArgs::class.java.getClassLoader())
      val __eventID : String
      // An absent key takes the default, but a key that is present with a null value throws. For
      // example, a bundle holding only fightNumber 3 yields fightNumber 3, an empty eventID and an
      // empty roundNumber.
      if (bundle.containsKey("eventID")) {
        __eventID = bundle.getString("eventID") ?:
            throw IllegalArgumentException("Argument \"eventID\" is marked as non-null but was passed a null value.")
      } else {
        __eventID = ""
      }
      val __fightNumber : String
      if (bundle.containsKey("fightNumber")) {
        __fightNumber = bundle.getString("fightNumber") ?:
            throw IllegalArgumentException("Argument \"fightNumber\" is marked as non-null but was passed a null value.")
      } else {
        // fightNumber has no default, so a bundle without it cannot produce arguments.
        throw IllegalArgumentException("Required argument \"fightNumber\" is missing and does not have an android:defaultValue")
      }
      val __roundNumber : String
      if (bundle.containsKey("roundNumber")) {
        __roundNumber = bundle.getString("roundNumber") ?:
            throw IllegalArgumentException("Argument \"roundNumber\" is marked as non-null but was passed a null value.")
      } else {
        __roundNumber = ""
      }
      // The constructor takes fightNumber first, which differs from the order in which the keys
      // are read above.
      return BallotFragmentUpdatedArgs(__fightNumber, __eventID, __roundNumber)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BallotFragmentUpdatedArgs {
      // Follows the same rules as fromBundle: a missing eventID or roundNumber becomes empty, a
      // stored null throws, and a missing fightNumber throws.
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
      val __roundNumber : String?
      if (savedStateHandle.contains("roundNumber")) {
        __roundNumber = savedStateHandle["roundNumber"]
        if (__roundNumber == null) {
          throw IllegalArgumentException("Argument \"roundNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        __roundNumber = ""
      }
      return BallotFragmentUpdatedArgs(__fightNumber, __eventID, __roundNumber)
    }
  }
}
