/*
 * Pairs an ID type with the sides to photograph, in order, and maps each type to its label string
 * and icon drawable. fromKey builds an Id from the short server key.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.jalrador.sdk.inquiry.governmentid.R

/**
 * A kind of ID the user may choose, with the sides that are photographed for it, in order.
 */
data class Id(val type: Type, val sides: List<Side>) {

  enum class Side {
    Front,
    Back,
    PassportSignature,
  }

  enum class Type(val key: String) {
    DriversLicense("dl"),
    IdCard("id"),
    Passport("pp"),
    ResidencePermit("rp");

    fun toLabel(): Int = when (this) {
      DriversLicense -> R.string.governmentid_idclass_dl
      IdCard -> R.string.governmentid_idclass_id
      Passport -> R.string.governmentid_idclass_pp
      ResidencePermit -> R.string.governmentid_idclass_rp
    }

    /**
     * Only Passport has its own icon, and every other type shares the card drawable.
     */
    fun toIcon(): Int = when (this) {
      Passport -> R.drawable.governmentid_idclass_passport
      else -> R.drawable.governmentid_idclass_card
    }
  }

  companion object {
    /**
     * An unknown key gives null. For example, "pp" gives Passport with [Front] and "dl" gives
     * DriversLicense with [Front, Back]. PassportSignature is never produced here.
     */
    fun fromKey(key: String): Id? = Type.values().firstOrNull { it.key == key }?.let { type ->
      Id(type, if (type == Type.Passport) listOf(Side.Front) else listOf(Side.Front, Side.Back))
    }
  }
}
