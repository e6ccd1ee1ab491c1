package com.jalrador.sdk.inquiry.internal

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One verification of the inquiry, as listed in its relationships.
 */
@Parcelize
@JsonClass(generateAdapter = true)
internal class InquiryVerification(val id: String, val type: String) : Parcelable
