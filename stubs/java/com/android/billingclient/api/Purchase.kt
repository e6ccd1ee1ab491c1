// Stand-in for Play Billing (not served here): a purchase, made only by a test.
package com.android.billingclient.api

class Purchase(val purchaseToken: String, val purchaseTime: Long = 0L)
