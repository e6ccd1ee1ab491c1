/*
 * Exposes monthly and annual price labels as read-only StateFlows that show a loading placeholder
 * until updatePrices supplies prices.
 */
package com.obratia.verdict.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubscriptionViewModel(private val context: Context): ViewModel() {
    /**
     * Only this class writes the mutable flow; collectors get the read-only view below.
     */
    private val _monthlyPrice = MutableStateFlow("Loading...")
    val monthlyPrice: StateFlow<String> = _monthlyPrice.asStateFlow()

    private val _annualPrice = MutableStateFlow("Loading...")
    val annualPrice: StateFlow<String> = _annualPrice.asStateFlow()

    /**
     * For example, updatePrices("4.99", "39.99") yields "4.99/month after 7 day trial" and
     * "39.99/year after 14 day trial", with the inputs inserted as given.
     */
    fun updatePrices(monthlyPrice: String, annualPrice: String) {
        _monthlyPrice.value = "$monthlyPrice/month after 7 day trial"
        _annualPrice.value = "$annualPrice/year after 14 day trial"
    }
}
