package com.jalrador.sdk.inquiry.database

import android.telephony.PhoneNumberUtils

internal class PhoneNumberListener(
  private val rendering: DatabaseWorkflow.Screen.EntryScreen
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    // normalizeNumber strips separators such as spaces and dashes before the number is reported.
    rendering.onTextChange(
          DatabaseWorkflow.Screen.EntryScreen.Field.PhoneNumber(
            PhoneNumberUtils.normalizeNumber(it)
          )
        )
  }
}
