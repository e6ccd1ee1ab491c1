// Stand-in for Play Billing (not served here): one entry of the purchase history.
package com.android.billingclient.api

class PurchaseHistoryRecord(val purchaseToken: String, val purchaseTime: Long)
