// Stand-in for Google Mobile Ads (not served here): media of a native ad.
package com.google.android.gms.ads

interface MediaContent
