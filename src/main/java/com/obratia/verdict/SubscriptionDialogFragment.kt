/*
 * Shows a full-screen Compose dialog for buying one subscription product through Google Play
 * Billing, and applies the server's answer about whether that subscription is valid. When the view
 * is created, a billing connection is opened. Once setup succeeds, the product details are queried
 * and the monthly and yearly prices are pushed into the view model, which the Compose content
 * collects. The dialog's buy and restore callbacks start the billing flow or read the newest
 * purchase-history record. Purchase tokens from either path go to the server through DataManager,
 * whose answer sets night mode, saves it to preferences and, when the subscription is valid, hands
 * a premium dialog to RxBus and closes this one.
 */
package com.obratia.verdict

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.queryPurchaseHistory
import com.google.common.collect.ImmutableList
import com.obratia.verdict.helper.BundleKeys
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.ui.composables.LottieDialogFragment
import com.obratia.verdict.ui.composables.SubscriptionDialog
import com.obratia.verdict.viewmodels.SubscriptionViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class SubscriptionDialogFragment : DialogFragment() {
    val TAG: String = "SubscriptionDialogFragment"

    var sharedPreferences: SharedPreferences? = null
    private lateinit var billingClient: BillingClient
    private var viewModel: SubscriptionViewModel? = null

    /**
     * Asks for the single product "premium" as a subscription type; initiatePurchase and
     * fetchPrices both reuse this one query and read only index 0 of the result.
     */
    val queryProductDetailsParams =
        QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("premium")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()

    /**
     * Adds the fragment with a plain commit instead of the default show; if the manager has
     * already saved its state, commit throws IllegalStateException, which is swallowed so the
     * dialog is just not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (ignore: IllegalStateException) {
            // ignore this error
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.VerdictTheme)
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist only after the dialog has been created, so sizing,
        // animation and status bar colour are applied here rather than in onCreate.
        val window = (dialog)?.window
        if (window != null) {
            window.attributes.windowAnimations = R.style.DialogAnimation
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window.statusBarColor = requireContext().getColor(
                R.color.background_color_black
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharedPreferences = requireContext().getSharedPreferences(
            Util.loginPreference,
            Context.MODE_PRIVATE
        )

        // Every purchase update with an OK code and a non-null list is forwarded token by token to
        // handlePurchase; cancelled or failed updates are dropped without a log.
        billingClient =
            BillingClient.newBuilder(requireContext())
                .setListener { billingResult: BillingResult, list: List<Purchase>? ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                        for (purchase in list) {
                            this@SubscriptionDialogFragment.handlePurchase(
                                purchase.purchaseToken
                            )
                        }
                    }
                }
                .enablePendingPurchases()
                .build()

        // onCreateView runs before this callback and already assigns viewModel, so this branch
        // only builds one when it is still null.
        if (viewModel == null) {
            viewModel = SubscriptionViewModel(requireContext())
        }

        // Prices are fetched only after a successful setup; a disconnect is not retried, so a
        // later initiatePurchase finds isReady false and only logs.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    this@SubscriptionDialogFragment.fetchPrices()
                }
            }
        })
    }

    // A valid subscription switches to dark mode and shows the premium dialog
    private fun setTheme(isDarkMode: Boolean) {
        // Both branches write the chosen mode to the process-wide night-mode setting and to the
        // login preferences, so the choice outlasts this dialog.
        if (isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            if (sharedPreferences != null) {
                sharedPreferences!!.edit()
                    .putBoolean(PreferenceKeys.DARK_MODE, isDarkMode).apply()
            }

            // The premium dialog is not shown here but published on RxBus as a navigation event,
            // with its animation, text and header passed as resource ids in its arguments.
            val fragment = LottieDialogFragment()
            val args = Bundle().apply {
                putInt(
                    BundleKeys.lottieAnimationFile,
                    R.raw.premium_crown
                )
                putInt(
                    BundleKeys.stringResource,
                    R.string.subscription_status_dialog_text
                )
                putInt(
                    BundleKeys.headerResource,
                    R.string.subscription_status_header
                )
            }
            fragment.setArguments(args)
            RxBus.publish(
                RxNavigation.NavigateDialogFragment(fragment)
            )
            // Only the valid-subscription path closes this dialog; an invalid result switches to
            // light mode and leaves it open.
            this@SubscriptionDialogFragment.dismiss()
        } else if (!isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            if (sharedPreferences != null) {
                sharedPreferences!!.edit()
                    .putBoolean(PreferenceKeys.DARK_MODE, isDarkMode).apply()
            }
        }
    }

    private fun handlePurchase(purchaseToken: String) {
        // The server decides validity; a null response leaves the theme unchanged, and a response
        // without isSubscriptionValid reads as false and selects light mode.
        DataManager.getInstance(requireContext()).sendPurchaseToken(
            purchaseToken, object : DataManager.ResponseCallBack {
                override fun onSuccess(response: JSONObject?) {
                    if (response != null) {
                        val isSubscriptionValid = response.optBoolean("isSubscriptionValid", false)
                        if (isSubscriptionValid) {
                            setTheme(true)
                        } else {
                            setTheme(false)
                        }
                    }
                }

                override fun onFailure(response: String) {
                    // A failed request is only logged, so the theme and the dialog stay as they
                    // are.
                    Log.e(TAG, response)
                }
            })
    }


    /**
     * The sku is matched against base plan ids, not product ids; the product itself is always the
     * one in queryProductDetailsParams.
     */
    fun initiatePurchase(sku: String) {
        if (billingClient.isReady) {
            Log.v(TAG, "Billing Client is ready")
            // Not a suspend call: the product query is queued and the method returns at once, and
            // the flow is launched later from the listener.
            billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                object : ProductDetailsResponseListener {
                    override fun onProductDetailsResponse(
                        billingResult: BillingResult,
                        productDetailsList: List<ProductDetails>
                    ) {
                        try {
                            // An empty product list throws here, and the catch below logs it.
                            val productDetails = productDetailsList[0]
                            // The elvis fallback to 0 applies only when the offer list is null. If
                            // the list exists but no offer has this base plan id, indexOfFirst
                            // returns -1, get(-1) throws, and the catch logs it.
                            val basePlanIdIndex: Int =
                                productDetails.subscriptionOfferDetails?.indexOfFirst {
                                    it.basePlanId == sku
                                } ?: 0
                            val productDetailsParams: List<BillingFlowParams.ProductDetailsParams> =
                                listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .setOfferToken(
                                            productDetails.subscriptionOfferDetails?.get(
                                                basePlanIdIndex
                                            )?.offerToken.toString()
                                        )
                                        .build()
                                )

                            val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParams)
                                .build()

                            // Replaces the host activity's intent with an empty Intent before the
                            // billing flow is launched on that activity.
                            this@SubscriptionDialogFragment.activity?.intent = Intent();
                            // If the fragment is detached, activity is null, no flow is launched
                            // and launchResult stays null.
                            val launchResult: BillingResult? = activity?.let {
                                billingClient.launchBillingFlow(it, billingFlowParams)
                            }
                            // Success is not handled here; a completed purchase arrives through
                            // the purchases listener set in onViewCreated.
                            if (launchResult != null &&
                                launchResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
                            ) {
                                Log.v(TAG, "User already owns this subscription.")
                                this@SubscriptionDialogFragment.dismiss()
                            }
                        } catch (e: Exception) {
                            Log.v(TAG, e.message.toString())
                        }
                    }
                })
        } else {
            Log.v(TAG, "Billing Client not ready")
        }
    }


    private fun fetchPrices() {
        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams,
            ProductDetailsResponseListener { billingResult, productDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Assumes the OK response holds at least one product.
                    val productDetails = productDetailsList[0]
                    // Each price stays "N/A" when its base plan is missing from the offers.
                    var priceMonthly = "N/A"
                    var priceAnnualy = "N/A"

                    // Only the two base plan ids below are read, and any other offer is ignored.
                    // The first pricing phase is taken, so an offer listing a trial phase before
                    // the regular phase shows the trial's price.
                    productDetails.subscriptionOfferDetails?.forEach {
                        if (it.basePlanId == "premium-monthly") {
                            priceMonthly =
                                it.pricingPhases.pricingPhaseList.first().formattedPrice
                        } else if (it.basePlanId == "premium-yearly-2") {
                            priceAnnualy =
                                it.pricingPhases.pricingPhaseList.first().formattedPrice
                        }
                    }

                    // Set the prices in the ViewModel
                    viewModel?.updatePrices(priceMonthly, priceAnnualy)
                } else {
                    Log.e(
                        TAG, "Error fetching product details: ${billingResult.debugMessage}"
                    )
                }
            })
    }

    /**
     * Suspends on the coroutine form of the purchase-history query, which is why the Compose
     * callback launches it in the view lifecycle scope.
     */
    suspend fun restorePurchase() {
        try {
            val queryPurchaseHistoryParams =
                QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)

            val purchaseHistoryResult: PurchaseHistoryResult? =
                billingClient.queryPurchaseHistory(queryPurchaseHistoryParams.build())
            if (purchaseHistoryResult != null) {
                // Only the newest record is sent to the server; for records with purchase times
                // 1000 and 2000, the one at 2000 is picked.
                val latestPurchase =
                    purchaseHistoryResult.purchaseHistoryRecordList?.sortedByDescending { it.purchaseTime }
                        ?.firstOrNull()

                if (latestPurchase != null) {
                    handlePurchase(latestPurchase.purchaseToken)
                } else {
                    Log.v(
                        TAG, "No purchases found."
                    )
                }
            }
        } catch (e: Exception) {
            // Query failures and errors thrown by handlePurchase end here and are only logged.
            Log.v(TAG, e.message.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the connection opened in onViewCreated, once the fragment itself is destroyed
        // rather than only its view.
        billingClient.endConnection()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fresh view model is made each time the view is created, so prices are empty until
        // fetchPrices updates this instance.
        viewModel = SubscriptionViewModel(requireContext())

        val composeView = ComposeView(requireContext()).apply {
            setContent {
                // The delegated values are read during composition, so each new price emitted by
                // the view model recomposes the dialog.
                val monthlyPrice by viewModel!!.monthlyPrice.collectAsState()
                val annualPrice by viewModel!!.annualPrice.collectAsState()

                MaterialTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = Color.White
                    ) {
                        SubscriptionDialog(
                            monthlyPrice = monthlyPrice,
                            annualPrice = annualPrice,
                            onClose = { this@SubscriptionDialogFragment.dismiss() },
                            initiatePurchase = { sku ->
                                viewLifecycleOwner.lifecycleScope.launch {
                                    initiatePurchase(sku)
                                }
                            },
                            restorePurchase = {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    restorePurchase()
                                }
                            }
                        )
                    }
                }
            }
        }

        return composeView
    }


}
