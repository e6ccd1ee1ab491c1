/*
 * Holds three string navigation arguments and converts them to and from Bundle and
 * SavedStateHandle form under the keys "path", "slug" and "id". On reading, a missing key falls
 * back to an empty string, while a key that is present with a null value throws
 * IllegalArgumentException. Absence and explicit null are therefore treated differently. Each
 * writer stores all three keys, so a value written by toBundle or toSavedStateHandle reads back
 * through the matching from method without hitting the null check, as long as the key strings stay
 * identical on both sides.
 */
package com.obratia.verdict

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Empty-string defaults let the destination be created with no arguments at all.
 */
data class FighterFragmentArgs(
    val path: String = "",
    val slug: String = "",
    val id: String = ""
) : NavArgs {
    /**
     * All three keys are written even when empty, so fromBundle later finds each key present and
     * non-null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("path", this.path)
        result.putString("slug", this.slug)
        result.putString("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["path"] = this.path
        result["slug"] = this.slug
        result["id"] = this.id
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FighterFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = FighterFragmentArgs::class.java.classLoader
            val path: String
            // Example: a bundle holding only slug = "abc" yields path "", slug "abc", id "".
            if (bundle.containsKey("path")) {
                path = bundle.getString("path")
                    ?: throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
            } else {
                path = ""
            }

            val slug: String
            if (bundle.containsKey("slug")) {
                slug = bundle.getString("slug")
                    ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                slug = ""
            }

            val id: String
            if (bundle.containsKey("id")) {
                id = bundle.getString("id")
                    ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                id = ""
            }

            return FighterFragmentArgs(path, slug, id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FighterFragmentArgs {
            val path: String
            if (savedStateHandle.contains("path")) {
                // The generic get takes String? from the declared type; a stored null reaches the
                // elvis and throws, unlike a missing key, which takes the else branch.
                path = savedStateHandle["path"]
                    ?: throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value")
            } else {
                path = ""
            }

            val slug: String
            if (savedStateHandle.contains("slug")) {
                slug = savedStateHandle["slug"]
                    ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
            } else {
                slug = ""
            }

            val id: String
            if (savedStateHandle.contains("id")) {
                id = savedStateHandle["id"]
                    ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
            } else {
                id = ""
            }

            return FighterFragmentArgs(path, slug, id)
        }
    }
}
