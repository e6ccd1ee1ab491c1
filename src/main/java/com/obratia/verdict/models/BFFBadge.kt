/*
 * Serializable badge holding an integer amount and two color strings, each defaulted when absent
 * from decoded input.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class BFFBadge(
    val amount: Int = 0,
    val backgroundColor: String = "#1F2937",
    val bezelColor: String = "#1F2937"
)
