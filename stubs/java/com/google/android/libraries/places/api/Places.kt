// Stand-in for Google Places (not served here at a version with this API): initializing does nothing and nothing is ever found.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
    }
}
