/*
 * Carries five string navigation arguments for a notice screen and converts them to and from a
 * Bundle and a SavedStateHandle. The two writers store each property under a key equal to its
 * name, and the two readers read those same keys back, so the key strings must match across all
 * four methods. When a key is missing, the reader uses the constructor default. When a key is
 * present but holds null, the reader throws IllegalArgumentException. Because data class equality
 * compares all five fields, passing the result of toBundle to fromBundle gives back an equal
 * instance.
 */
package com.obratia.verdict

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every default is a two-character string made of two double-quote characters, not an empty
 * string, so an omitted argument reaches the screen as that literal text.
 */
data class NoticeFragmentArgs(
    val imageURL: String = "\"\"",
    val title: String = "\"\"",
    val subTitle: String = "\"\"",
    val headerTitle: String = "\"\"",
    val actions: String = "\"\""
) : NavArgs {
    /**
     * Writes all five values, defaults included, so a bundle built here always has every key and
     * fromBundle never falls back to a default for it.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("imageURL", this.imageURL)
        result.putString("title", this.title)
        result.putString("subTitle", this.subTitle)
        result.putString("headerTitle", this.headerTitle)
        result.putString("actions", this.actions)
        return result
    }

    /**
     * Uses the same keys as toBundle so that fromSavedStateHandle can read them back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("imageURL", this.imageURL)
        result.set("title", this.title)
        result.set("subTitle", this.subTitle)
        result.set("headerTitle", this.headerTitle)
        result.set("actions", this.actions)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoticeFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = NoticeFragmentArgs::class.java.classLoader
            // Each key follows the same three-way rule: a missing key gives the default, a present
            // string is kept, and a present null throws. For example, a bundle holding only
            // title="Hi" yields title "Hi" and the quote-pair default for the other four.
            val __imageURL : String?
            if (bundle.containsKey("imageURL")) {
                __imageURL = bundle.getString("imageURL")
                // A key written with putString(key, null) is present yet reads as null here, so
                // containsKey alone does not guarantee a value.
                if (__imageURL == null) {
                    throw IllegalArgumentException("Argument \"imageURL\" is marked as non-null but was passed a null value.")
                }
            } else {
                __imageURL = "\"\""
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                __title = "\"\""
            }
            val __subTitle : String?
            if (bundle.containsKey("subTitle")) {
                __subTitle = bundle.getString("subTitle")
                if (__subTitle == null) {
                    throw IllegalArgumentException("Argument \"subTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                __subTitle = "\"\""
            }
            val __headerTitle : String?
            if (bundle.containsKey("headerTitle")) {
                __headerTitle = bundle.getString("headerTitle")
                if (__headerTitle == null) {
                    throw IllegalArgumentException("Argument \"headerTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                __headerTitle = "\"\""
            }
            val __actions : String?
            if (bundle.containsKey("actions")) {
                __actions = bundle.getString("actions")
                if (__actions == null) {
                    throw IllegalArgumentException("Argument \"actions\" is marked as non-null but was passed a null value.")
                }
            } else {
                __actions = "\"\""
            }
            // The positional order must match the constructor: imageURL, title, subTitle,
            // headerTitle, actions.
            return NoticeFragmentArgs(__imageURL, __title, __subTitle, __headerTitle, __actions)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NoticeFragmentArgs {
            // Applies the same per-key rule as fromBundle, reading through the handle's get
            // instead of a bundle.
            val __imageURL : String?
            if (savedStateHandle.contains("imageURL")) {
                __imageURL = savedStateHandle["imageURL"]
                if (__imageURL == null) {
                    throw IllegalArgumentException("Argument \"imageURL\" is marked as non-null but was passed a null value")
                }
            } else {
                __imageURL = "\"\""
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = "\"\""
            }
            val __subTitle : String?
            if (savedStateHandle.contains("subTitle")) {
                __subTitle = savedStateHandle["subTitle"]
                if (__subTitle == null) {
                    throw IllegalArgumentException("Argument \"subTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                __subTitle = "\"\""
            }
            val __headerTitle : String?
            if (savedStateHandle.contains("headerTitle")) {
                __headerTitle = savedStateHandle["headerTitle"]
                if (__headerTitle == null) {
                    throw IllegalArgumentException("Argument \"headerTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                __headerTitle = "\"\""
            }
            val __actions : String?
            if (savedStateHandle.contains("actions")) {
                __actions = savedStateHandle["actions"]
                if (__actions == null) {
                    throw IllegalArgumentException("Argument \"actions\" is marked as non-null but was passed a null value")
                }
            } else {
                __actions = "\"\""
            }
            return NoticeFragmentArgs(__imageURL, __title, __subTitle, __headerTitle, __actions)
        }
    }
}
