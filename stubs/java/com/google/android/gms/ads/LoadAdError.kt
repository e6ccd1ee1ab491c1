// Stand-in for Google Mobile Ads (not served here): the error every load ends with.
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        @JvmStatic
        fun noFill(): LoadAdError =
            LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad: stand-in", "com.google.android.gms.ads")
    }
}
