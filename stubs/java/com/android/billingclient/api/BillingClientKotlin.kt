// Stand-in for Play Billing (not served here): the purchase history holds only the purchases a test added.
package com.android.billingclient.api

suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult =
    PurchaseHistoryResult(
        BillingResult(BillingClient.BillingResponseCode.OK),
        BillingClient.testPurchases.map { PurchaseHistoryRecord(it.purchaseToken, it.purchaseTime) }
    )
