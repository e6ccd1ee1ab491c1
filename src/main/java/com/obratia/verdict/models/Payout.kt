/*
 * Serializable payout group pairing a title, color and icon URL with its positions.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class Payout(
    val title: String? = "",
    val color: String? = null,
    val iconURL: String? = "",
    val list: ArrayList<PayoutPosition> = ArrayList()
)
