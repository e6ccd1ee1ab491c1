/*
 * Parcelable inquiry status and optional reference id, returned to the parent in the Success and
 * Fail outputs.
 */
package com.jalrador.sdk.inquiry.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class InquiryAttributes(val status: String, val referenceId: String?) : Parcelable
