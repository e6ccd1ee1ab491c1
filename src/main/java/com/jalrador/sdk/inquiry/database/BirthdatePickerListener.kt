package com.jalrador.sdk.inquiry.database

import java.util.Calendar

internal class BirthdatePickerListener(
  private val rendering: DatabaseWorkflow.Screen.EntryScreen
) : Function3<Int, Int, Int, Unit> {
  /**
   * month goes straight to Calendar.set, so it must be zero-based (0 = January); time-of-day
   * fields keep the current time.
   */
  override fun invoke(year: Int, month: Int, dayOfMonth: Int) {
    rendering.onTextChange(
        DatabaseWorkflow.Screen.EntryScreen.Field.Birthdate(
            DatabaseTextFormat.DateFormat
                .format(
                    Calendar.getInstance()
                        .apply {
                          set(year, month, dayOfMonth)
                        }
                        .time
                )
        ))
  }
}
