/*
 * Carries three string navigation arguments for the news screen (path, slug and id) and converts
 * them to and from a Bundle or a SavedStateHandle under the same three keys. Both readers give a
 * missing key the empty-string default but throw IllegalArgumentException when a key is present
 * and holds null. Because of this, writing with toBundle and reading back with fromBundle gives an
 * equal object.
 */
package com.obratia.verdict.news

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewsFragmentArgs(
    val path: String = "",
    val slug: String = "",
    val id: String = ""
) : NavArgs {

    /**
     * Writes every field, defaults included, so a reader always finds all three keys. The key
     * names must stay the same as those read in fromBundle and fromSavedStateHandle.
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
        result.set("path", this.path)
        result.set("slug", this.slug)
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsFragmentArgs {
            // Sets the class loader before any read, so the bundle's contents are unparceled with
            // this app's classes.
            bundle.classLoader = NewsFragmentArgs::class.java.classLoader
            val __path : String
            // An absent key falls back to "", but a key stored with a null value throws. For
            // example, a bundle holding only slug="a" gives path="" and id="".
            if (bundle.containsKey("path")) {
                __path = bundle.getString("path") ?:
                        throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
            } else {
                __path = ""
            }
            val __slug : String
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug") ?:
                        throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                __slug = ""
            }
            val __id : String
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id") ?:
                        throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                __id = ""
            }
            return NewsFragmentArgs(__path, __slug, __id)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewsFragmentArgs {
            // Declared nullable because reading from SavedStateHandle can return null. The throw
            // below lets the value be used as a non-null String when the args are built at the
            // end.
            val __path : String?
            if (savedStateHandle.contains("path")) {
                __path = savedStateHandle["path"]
                if (__path == null) {
                    throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value")
                }
            } else {
                __path = ""
            }
            val __slug : String?
            if (savedStateHandle.contains("slug")) {
                __slug = savedStateHandle["slug"]
                if (__slug == null) {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value")
                }
            } else {
                __slug = ""
            }
            val __id : String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                __id = ""
            }
            // Follows the same rules as fromBundle: missing means "", and present-but-null is
            // rejected.
            return NewsFragmentArgs(__path, __slug, __id)
        }
    }
}
