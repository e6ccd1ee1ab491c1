/*
 * Drives a server-defined step between two states: showing its components, and submitting the
 * fields entered after a button press. A press moves to the submitting state. Its render runs a
 * transition worker with the session, the inquiry, the step, the pressed component and the fields.
 * The reply then does one of three things: it shows the next step, it ends the flow with Finished
 * when it holds no components, or it returns to the same step with error messages for each field.
 * No state is saved to a snapshot, so a restored workflow starts again from its input.
 */
package com.jalrador.sdk.inquiry.ui

import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.jalrador.sdk.inquiry.ui.network.UiTransitionWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.Compatible
import javax.inject.Inject

/**
 * Shows a step the server built from components; a submit or complete button sends the entered
 * fields and shows the step that comes back, or ends the flow when the server shows no more.
 */
internal class UiWorkflow @Inject constructor(
  private val transitionWorker: UiTransitionWorker.Factory,
) : StatefulWorkflow<UiWorkflow.Input, UiState, UiWorkflow.Output, UiWorkflow.Screen>() {

  /**
   * Only the step name and the components seed the first state; the session token and the inquiry
   * id are read on every submission.
   */
  data class Input(
    val sessionToken: String,
    val inquiryId: String,
    val stepName: String,
    val components: List<UiComponent>,
  )

  sealed class Output {
    object Finished : Output()
  }

  sealed class Screen {
    /**
     * A new step gets a new view, since the runner builds its views from the first rendering only.
     */
    class EntryScreen(
      val stepName: String,
      val components: List<UiComponent>,
      val fieldErrors: Map<String, String>,
      val isLoading: Boolean,
      val onClick: (UiComponent, Map<String, String>) -> Unit,
    ) : Screen(), Compatible {
      override val compatibilityKey: String get() = stepName
    }
  }

  override fun initialState(props: Input, snapshot: Snapshot?): UiState =
    UiState.Displaying(props.components, props.stepName)

  override fun snapshotState(state: UiState): Snapshot? = null

  override fun render(renderProps: Input, renderState: UiState, context: RenderContext): Screen =
    when (val state = renderState) {
      is UiState.Displaying -> Screen.EntryScreen(
        stepName = state.stepName,
        components = state.components,
        fieldErrors = state.fieldErrorMessages,
        isLoading = false,
        onClick = { component, fields ->
          context.actionSink.send(action {
            // The current components and step name are carried along, so that an error reply can
            // show the same step again.
            this.state = UiState.Submitting(state.components, fields, state.stepName, component)
          })
        },
      )
      is UiState.Submitting -> {
        // The worker runs only while this state is being rendered. Re-rendering keeps the running
        // worker when the new one does the same work, so the request is not sent twice.
        context.runningWorker(
          transitionWorker.create(
            renderProps.sessionToken,
            renderProps.inquiryId,
            state.stepName,
            state.triggeringComponent,
            state.inquiryFields,
          )
        ) { response ->
          action {
            when (response) {
              is UiTransitionWorker.Response.Success ->
                if (response.components.isEmpty()) {
                  setOutput(Output.Finished)
                } else {
                  this.state = UiState.Displaying(response.components, response.stepName)
                }
              is UiTransitionWorker.Response.Error ->
                this.state = UiState.Displaying(state.components, state.stepName, response.fieldErrorMessages)
            }
          }
        }
        // While the request is loading, the click handler does nothing, so presses cannot start a
        // second submission.
        Screen.EntryScreen(state.stepName, state.components, emptyMap(), isLoading = true, onClick = { _, _ -> })
      }
    }
}
