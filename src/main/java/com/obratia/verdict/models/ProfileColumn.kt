/*
 * Serializable column of BFF sections with a layout; the title may be left out of the input.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class ProfileColumn(val title: String = "", val layout: String, val sections: ArrayList<BFFSections>)
