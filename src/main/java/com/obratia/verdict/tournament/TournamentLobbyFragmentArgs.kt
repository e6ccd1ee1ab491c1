/*
 * Carries the lobby screen's single string argument, query, between a typed value, a navigation
 * Bundle and a SavedStateHandle. The two to-methods write it under the key "query". The two
 * from-methods read that key back, use an empty string when the key is absent, and throw when it
 * is present but null, so a round trip yields an equal object.
 */
package com.obratia.verdict.tournament

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TournamentLobbyFragmentArgs(
        val query: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("query", this.query)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TournamentLobbyFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = TournamentLobbyFragmentArgs::class.java.classLoader
            val __query : String
            // A missing key and a null value are handled differently: no "query" key gives "",
            // while "query" mapped to null fails with IllegalArgumentException.
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query") ?:
                        throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
            } else {
                __query = ""
            }
            return TournamentLobbyFragmentArgs(__query)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TournamentLobbyFragmentArgs {
            val __query : String?
            if (savedStateHandle.contains("query")) {
                __query = savedStateHandle.get<String?>("query")
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value")
                }
            } else {
                __query = ""
            }
            return TournamentLobbyFragmentArgs(__query)
        }
    }
}
