// Stand-in for Google Mobile Ads (not served here): an initialization result with no adapters.
package com.google.android.gms.ads.initialization

interface InitializationStatus
