// Stand-in for Play Billing (not served here): connects at once, offers the subscription the app asks for at a plain price, holds no purchases and answers every purchase flow as cancelled; only a test may add purchases through testPurchases.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    var isReady: Boolean = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    /**
     * Answers at once, on the caller's thread, from the fixed catalog; Play Billing answers
     * asynchronously from the store.
     */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val details = params.productList.mapNotNull { product ->
            catalog[product.productId]?.let { plans ->
                ProductDetails(
                    product.productId,
                    product.productType,
                    plans.map { (basePlanId, price) ->
                        ProductDetails.SubscriptionOfferDetails(
                            basePlanId,
                            basePlanId,
                            ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(price)))
                        )
                    }
                )
            }
        }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), details)
    }

    /**
     * Ignores the activity and params and shows no purchase screen, unlike Play Billing. It
     * answers USER_CANCELED with null purchases unless testPurchases holds some, and it calls the
     * listener before returning.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val purchases = testPurchases.toList()
        val result = BillingResult(
            if (purchases.isEmpty()) BillingResponseCode.USER_CANCELED else BillingResponseCode.OK
        )
        listener?.onPurchasesUpdated(result, purchases.ifEmpty { null })
        return result
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(listener)
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_ALREADY_OWNED = 7
    }

    object ProductType {
        const val SUBS = "subs"
    }

    companion object {
        @JvmField
        val testPurchases: MutableList<Purchase> = mutableListOf()

        private val catalog = mapOf(
            "premium" to listOf("premium-monthly" to "\$4.99", "premium-yearly-2" to "\$39.99")
        )

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}
