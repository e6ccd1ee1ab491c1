/*
 * Serializable toast styling with an optional action; absent keys decode to empty strings or a
 * null action.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class BFFToast(
    val type: String = "",
    val strokeColor: String = "",
    val backgroundColor: String = "",
    val textColor: String = "",
    val iconURL: String = "",
    val action: BFFAction? = null
)
