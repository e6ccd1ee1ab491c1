/*
 * Navigation arguments for a profile screen, made of a single username. The username is written to
 * and read back from a Bundle or a SavedStateHandle, always under the key "username". Both readers
 * treat an absent key as the empty default, but a key that is present and holds null throws
 * IllegalArgumentException.
 */
package com.obratia.verdict

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * An empty username means the signed-in user's own profile.
 */
data class BFFProfileFragmentArgs(
    val username: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is always written, even when empty, so fromBundle finds it present and reads
        // back "" rather than taking the default path.
        result.putString("username", this.username)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("username", this.username)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BFFProfileFragmentArgs {
            // Set before the read so the Bundle unparcels its contents with this app's class
            // loader.
            bundle.classLoader = BFFProfileFragmentArgs::class.java.classLoader
            val __username: String
            if (bundle.containsKey("username")) {
                __username = bundle.getString("username")
                    ?: throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
            } else {
                __username = ""
            }
            return BFFProfileFragmentArgs(__username)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BFFProfileFragmentArgs {
            val __username: String?
            if (savedStateHandle.contains("username")) {
                // The value is taken as a String, so the key must hold a String for this to work.
                __username = savedStateHandle["username"]
                if (__username == null) {
                    throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value")
                }
            } else {
                __username = ""
            }
            return BFFProfileFragmentArgs(__username)
        }
    }
}
