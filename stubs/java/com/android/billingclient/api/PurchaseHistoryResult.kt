// Stand-in for Play Billing (not served here): the answer of queryPurchaseHistory.
package com.android.billingclient.api

class PurchaseHistoryResult(
    val billingResult: BillingResult,
    val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?,
)
