/*
 * Bundles named inquiry fields into one parcelable map keyed by field name.
 */
package com.jalrador.sdk.inquiry.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class InquiryFieldsMap(val fields: Map<String, InquiryField>) : Parcelable
