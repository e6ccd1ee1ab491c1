package com.jalrador.sdk.inquiry.database

import android.widget.EditText

internal class IdNumberListener(
  private val idNumberForm: DatabaseState.EnteringDatabase.Form.IdNumberForm,
  private val rendering: DatabaseWorkflow.Screen.EntryScreen,
  private val editText: EditText
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    val formattedIdNumber =
      DatabaseTextFormat.IdNumberFormat.formatIdNumberInput(it, idNumberForm.type)

    // Only a formatted value that differs from the stored one is reported; when it matches but the
    // raw text differs, the text is rewritten instead.
    if (formattedIdNumber != idNumberForm.idNumber) {
      rendering.onTextChange(
        DatabaseWorkflow.Screen.EntryScreen.Field.IdNumber(
          formattedIdNumber
        )
      )
    } else if (formattedIdNumber != it) {
      // If the user enters invalid input for the ID number, we update the text to remove the
      // invalid input.
      editText.text.replace(0, editText.text.length, formattedIdNumber)
    }
  }
}
