/*
 * Serializable payload of a layout string, its BFF sections and an optional sponsor that defaults
 * to null.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class PostChallengeResponse(
    val layout: String,
    val sections: ArrayList<BFFSections>,
    val sponsor: Sponsor? = null
)
