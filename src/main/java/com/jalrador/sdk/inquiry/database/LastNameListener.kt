package com.jalrador.sdk.inquiry.database

/**
 * Wraps each text change as a LastName field and passes it to the rendering.
 */
internal class LastNameListener(
  private val rendering: DatabaseWorkflow.Screen.EntryScreen
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    rendering.onTextChange(DatabaseWorkflow.Screen.EntryScreen.Field.LastName(it))
  }
}
