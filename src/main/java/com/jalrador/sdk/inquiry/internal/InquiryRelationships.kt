/*
 * Carries the verifications linked to an inquiry as one parcelable value.
 */
package com.jalrador.sdk.inquiry.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class InquiryRelationships(val verifications: List<InquiryVerification>) : Parcelable
