/*
 * Carries the single "path" navigation argument for a league screen and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "path". Both readers treat a missing key as
 * an empty path but throw IllegalArgumentException when the key is present with a null value.
 */
package com.obratia.verdict.leagues

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeagueFragmentArgs(
    val path: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("path", this.path)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("path", this.path)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.obratia.verdict.leagues.LeagueFragmentArgs {
            // Sets this class's loader on the bundle before any value is read, so any parcelled
            // entries unpack with that loader.
            bundle.classLoader = com.obratia.verdict.leagues.LeagueFragmentArgs::class.java.classLoader
            val __path : String
            if (bundle.containsKey("path")) {
                __path = bundle.getString("path") ?:
                        throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
            } else {
                // An absent key falls back to the same empty default the constructor uses; for
                // example, an empty Bundle yields path "".
                __path = ""
            }
            return com.obratia.verdict.leagues.LeagueFragmentArgs(__path)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                com.obratia.verdict.leagues.LeagueFragmentArgs {
            val __path : String?
            if (savedStateHandle.contains("path")) {
                __path = savedStateHandle["path"]
                if (__path == null) {
                    throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value")
                }
            } else {
                __path = ""
            }
            return com.obratia.verdict.leagues.LeagueFragmentArgs(__path)
        }
    }
}
