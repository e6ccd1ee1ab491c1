/*
 * Holds one belt's display data, decoded with kotlinx.serialization; every field has a default, so
 * keys missing from the JSON decode to empty strings or 0.0 rather than failing.
 */
package com.obratia.verdict.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BFFBelt(
    @SerialName("name")
    val name: String = "",

    @SerialName("imageURL")
    val imageURL: String = "",

    @SerialName("xp")
    val xp  : String = "",

    @SerialName("progress")
    val progress    : Double = 0.0,

    @SerialName("next")
    val next: String = "",

    @SerialName("nextColor")
    val nextColor: String = "",

    @SerialName("color")
    val color: String = "",

    @SerialName("bioURL")
    val bioURL: String = ""
)
