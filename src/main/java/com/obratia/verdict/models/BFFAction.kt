/*
 * Serializable title and link pair whose defaults let kotlinx.serialization decode input that is
 * missing either field.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class BFFAction(
    val title: String = "",
    val link: String = ""
)
