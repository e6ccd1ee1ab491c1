/*
 * Serializable fighter record whose fields all have defaults, so decoding accepts missing keys;
 * the full name is derived, not stored.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class BFFFighter(
    val fighterID: Int? = null,
    val fighterFirstName: String? = "",
    val fighterLastName: String? = "",
    val fighterNickname: String = "",
    val fighterRank: Int? = null,
    val fighterImageURL: String = "",
    val fighterCardURL: String = "",
    val recordString: String = "",
    val flagSrc: String = "",
) {
    /**
     * Being a getter without a backing field, it is recomputed on each read and left out of
     * serialized output.
     */
    val fighterFullName: String get() = "$fighterFirstName $fighterLastName"
}
