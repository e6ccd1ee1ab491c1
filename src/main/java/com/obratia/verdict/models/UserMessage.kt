/*
 * Serializable message record holding an ID, type, URL, title, error flag, icon URL and colour
 * strings; every property has a default, so decoding tolerates absent keys.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class UserMessage(
    val messageID: String? = "",
    val messageType: String? = null,
    val url: String = "",
    val title: String = "",
    val isError: Boolean = false,
    val iconURL: String = "",
    val strokeColor: String = "",
    val textColor: String = "",
    val backgroundColor: String = ""
)
