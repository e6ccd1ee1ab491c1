/*
 * Serializable payout entry with a position label, an integer amount, and an optional color and
 * title.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class PayoutPosition(
    val position: String = "",
    val amount: Int = 0,
    val color: String? = "",
    val title: String? = ""
)
