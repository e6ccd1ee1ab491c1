/*
 * Carries the single slug argument for LeagueSettingsFragment and converts it to and from a Bundle
 * or a SavedStateHandle, both keyed by "slug". A missing key yields an empty slug, while a key
 * that is present with a null value is rejected with IllegalArgumentException, so an instance
 * never holds a null slug.
 */
package com.obratia.verdict.leagues

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeagueSettingsFragmentArgs(
    public val slug: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("slug", this.slug)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("slug", this.slug)
        return result
    }

    public companion object {
        @JvmStatic
        @JvmName("fromBundle")
        public fun fromBundle(bundle: Bundle): LeagueSettingsFragmentArgs {
            bundle.setClassLoader(LeagueSettingsFragmentArgs::class.java.getClassLoader())
            val __slug : String
            // An absent key falls back to the empty default, but a present key holding null
            // throws, so leaving the argument out is treated differently from passing null
            // explicitly.
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug") ?:
                        throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                __slug = ""
            }
            return LeagueSettingsFragmentArgs(__slug)
        }

        @JvmStatic
        @JvmName("fromSavedStateHandle")
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeagueSettingsFragmentArgs
                {
            // Declared nullable so the indexed read can be checked before it reaches the non-null
            // constructor parameter.
            val __slug : String?
            if (savedStateHandle.contains("slug")) {
                __slug = savedStateHandle["slug"]
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                __slug = ""
            }
            return LeagueSettingsFragmentArgs(__slug)
        }
    }
}
