/*
 * Wraps one inquiry field value as a parcelable typed case holding a string, int or boolean.
 */
package com.jalrador.sdk.inquiry.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class InquiryField : Parcelable {

  @Parcelize
  internal class StringField(val value: String) : InquiryField()

  @Parcelize
  internal class IntField(val value: Int) : InquiryField()

  @Parcelize
  internal class BooleanField(val value: Boolean) : InquiryField()
}
