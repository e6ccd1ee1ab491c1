package com.jalrador.sdk.inquiry.database

internal class BirthdateTextListener(
  private val rendering: DatabaseWorkflow.Screen.EntryScreen
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    // Typed text is formatted as date input before it is reported as the birthdate.
    val birthdateInput = DatabaseTextFormat.DateFormat.formatDateInput(it)
    rendering.onTextChange(
            DatabaseWorkflow.Screen.EntryScreen.Field.Birthdate(birthdateInput))
  }
}
