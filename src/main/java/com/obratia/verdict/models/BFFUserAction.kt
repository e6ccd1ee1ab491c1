/*
 * Serializable join and cancel permissions plus display text; when a field is absent, the flags
 * decode as null and the strings as empty.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class BFFUserAction (
    val isAbleToJoin: Boolean? = null,
    val isAbleToCancel: Boolean? = null,
    val title: String? = "",
    val subtitle: String? = "",
    val link: String? = ""
)
