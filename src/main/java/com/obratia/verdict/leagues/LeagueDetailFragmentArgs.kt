/*
 * Holds the "slug" navigation argument for LeagueDetailFragment and converts it to and from a
 * Bundle or a SavedStateHandle under the key "slug". Both readers treat a missing key as "". A key
 * that is present but holds null throws IllegalArgumentException. So
 * fromBundle(LeagueDetailFragmentArgs("abc").toBundle()) gives back slug "abc", and an empty
 * Bundle gives slug "".
 */
package com.obratia.verdict.leagues

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Args Class for [com.obratia.verdict.leagues.LeagueDetailFragment]
 *
 * @property slug
 */
data class LeagueDetailFragmentArgs(
  val slug: String = "",
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("slug", this.slug)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("slug", this.slug)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LeagueDetailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = LeagueDetailFragmentArgs::class.java.classLoader
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        // A non-null slug is required, so an explicit null is rejected rather than replaced by the
        // "" default.
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        __slug = ""
      }
      return LeagueDetailFragmentArgs(__slug)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeagueDetailFragmentArgs {
      val __slug : String?
      if (savedStateHandle.contains("slug")) {
        __slug = savedStateHandle["slug"]
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
        }
      } else {
        __slug = ""
      }
      return LeagueDetailFragmentArgs(__slug)
    }
  }
}
