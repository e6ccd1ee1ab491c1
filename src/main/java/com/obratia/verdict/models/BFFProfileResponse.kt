/*
 * Serializable profile payload of user, header, sections and columns, all required when decoding
 * since none has a default.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class BFFProfileResponse(
    val user: BFFUser,
    val header: BFFProfileHeader,
    val sections: ArrayList<BFFSections>,
    val columns: ArrayList<ProfileColumn>
)
