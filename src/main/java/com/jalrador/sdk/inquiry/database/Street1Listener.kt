package com.jalrador.sdk.inquiry.database

/**
 * Wraps each text change as a Street1 field and passes it to the rendering.
 */
internal class Street1Listener(
  private val rendering: DatabaseWorkflow.Screen.EntryScreen
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    rendering.onTextChange(DatabaseWorkflow.Screen.EntryScreen.Field.Street1(it))
  }
}
