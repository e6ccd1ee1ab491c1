/*
 * Carries the single "slug" argument for the league rankings screen, writing it to a Bundle or
 * SavedStateHandle and reading it back under the same key.
 */
package com.obratia.verdict.leagues

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeagueRankingsFragmentArgs(
    val slug: String = ""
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
        fun fromBundle(bundle: Bundle): com.obratia.verdict.leagues.LeagueRankingsFragmentArgs {
            // The bundle gets this class's loader before anything is read, so any parcelled
            // entries unpack with it.
            bundle.classLoader =
                    com.obratia.verdict.leagues.LeagueRankingsFragmentArgs::class.java.classLoader
            val __slug : String
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug") ?:
                        throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                // An absent slug becomes "", which LeagueRankingsFragment treats as no league,
                // leaving its url empty.
                __slug = ""
            }
            return com.obratia.verdict.leagues.LeagueRankingsFragmentArgs(__slug)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                com.obratia.verdict.leagues.LeagueRankingsFragmentArgs {
            val __slug : String?
            if (savedStateHandle.contains("slug")) {
                // The handle's lookup is untyped and may return null; a key stored with null,
                // unlike a missing key, throws IllegalArgumentException below rather than
                // defaulting to an empty slug.
                __slug = savedStateHandle["slug"]
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                __slug = ""
            }
            return com.obratia.verdict.leagues.LeagueRankingsFragmentArgs(__slug)
        }
    }
}
