/*
 * Carries the info screen's text, title and a string resource number as navigation arguments,
 * converting them to and from a Bundle or a SavedStateHandle. Each writer and its reader use the
 * same three keys, so a value written by toBundle reads back unchanged through fromBundle, and
 * likewise for the SavedStateHandle pair. On reading, an absent key falls back to the constructor
 * default, while a key that is present but holds null is rejected with IllegalArgumentException.
 */
package com.obratia.verdict.ballot

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InfoFragmentArgs(
    val infoText: String = "",
    val title: String = "",
    val stringResources: Int = 0
) : NavArgs {
    /**
     * All three fields are written, defaults included, so a reader finds every key present rather
     * than relying on its fallbacks.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("infoText", this.infoText)
        result.putString("title", this.title)
        result.putInt("stringResources", this.stringResources)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("infoText", this.infoText)
        result.set("title", this.title)
        result.set("stringResources", this.stringResources)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoFragmentArgs {
            // The bundle's class loader is set to this class's loader before any key is read from
            // it.
            bundle.setClassLoader(InfoFragmentArgs::class.java.classLoader)
            val __infoText : String
            // A present key holding null throws instead of becoming the empty default; only a
            // missing key yields "".
            if (bundle.containsKey("infoText")) {
               __infoText = bundle.getString("infoText")
                  ?: throw IllegalArgumentException("Argument \"infoText\" is marked as non-null but was passed a null value.")
            } else {
               __infoText = ""
            }
            val __title : String
            if (bundle.containsKey("title")) {
               __title = bundle.getString("title")
                  ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
               __title = ""
            }
            val __stringResources : Int
            // Unlike the strings, getInt returns a primitive, so no null check is needed here.
            if (bundle.containsKey("stringResources")) {
               __stringResources = bundle.getInt("stringResources")
            } else {
               __stringResources = 0
            }
            return InfoFragmentArgs(
               __infoText,
               __title,
               __stringResources
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoFragmentArgs {
            val __infoText : String?
            if (savedStateHandle.contains("infoText")) {
               __infoText = savedStateHandle["infoText"]
                  ?: throw IllegalArgumentException("Argument \"infoText\" is marked as non-null but was passed a null value")
            } else {
               __infoText = ""
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
               __title = savedStateHandle["title"]
                  ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
               __title = ""
            }
            val __stringResources : Int?
            if (savedStateHandle.contains("stringResources")) {
               // The untyped handle can hold null under this key, so a stored null throws rather
               // than being unboxed into the non-null Int.
               __stringResources = savedStateHandle["stringResources"]
                  ?: throw IllegalArgumentException("Argument \"stringResources\" of type integer does not support null values")
            } else {
               __stringResources = 0
            }
            return InfoFragmentArgs(
               __infoText,
               __title,
               __stringResources
            )
        }
    }
}
