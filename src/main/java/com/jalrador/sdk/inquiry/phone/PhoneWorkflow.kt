/*
 * Runs phone verification as a state machine: number entry, a request that sends a code, code
 * entry and code submission. render turns each state into a screen, and callbacks or worker
 * responses send actions that replace the state. Both tokens in Input go to every service worker.
 * The number travels through all states, so a failed step can return with the user's text intact.
 */
package com.jalrador.sdk.inquiry.phone

import android.telephony.PhoneNumberUtils
import com.jalrador.sdk.inquiry.phone.network.PhoneService
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Asks for a phone number, has a confirmation code sent to it, and submits the code.
 */
class PhoneWorkflow @Inject constructor(
  private val service: PhoneService,
) : StatefulWorkflow<PhoneWorkflow.Input, PhoneWorkflow.State, PhoneWorkflow.Output, Any>() {

  data class Input(
    val sessionToken: String,
    val verificationToken: String,
    val phonePrefill: String?,
  )

  sealed class State {
    abstract val phoneNumber: String

    data class EnteringPhoneNumber(override val phoneNumber: String, val errored: Boolean = false) : State()

    data class GeneratingCode(override val phoneNumber: String) : State()

    data class EnteringCode(
      override val phoneNumber: String,
      val confirmationCode: String = "",
      val errored: Boolean = false,
    ) : State()

    data class SubmittingCode(override val phoneNumber: String, val confirmationCode: String) : State()
  }

  sealed class Output {
    object Finished : Output()
    object Canceled : Output()
    object Error : Output()
  }

  sealed class Screen {
    class PhoneNumberEntryScreen(
      val phoneNumber: String,
      val submitting: Boolean,
      val errored: Boolean,
      val onTextChange: (String) -> Unit,
      val onClick: () -> Unit,
    ) : Screen()

    class ConfirmationCodeEntryScreen(
      val confirmationCode: String,
      val submitting: Boolean,
      val errored: Boolean,
      val onTextChange: (String) -> Unit,
      val onClick: () -> Unit,
    ) : Screen()
  }

  /**
   * The snapshot is ignored and snapshotState returns null, so after a restore the flow always
   * restarts at number entry, prefilled from phonePrefill or empty when that is null.
   */
  override fun initialState(props: Input, snapshot: Snapshot?): State =
    State.EnteringPhoneNumber(props.phonePrefill.orEmpty())

  override fun snapshotState(state: State): Snapshot? = null

  override fun render(renderProps: Input, renderState: State, context: RenderContext): Any =
    when (val state = renderState) {
      is State.EnteringPhoneNumber -> Screen.PhoneNumberEntryScreen(
        phoneNumber = state.phoneNumber,
        submitting = false,
        errored = state.errored,
        onTextChange = { text ->
          if (text != state.phoneNumber) {
            context.actionSink.send(action { this.state = State.EnteringPhoneNumber(text) })
          }
        },
        onClick = {
          context.actionSink.send(action {
            // normalizeNumber strips formatting before the digits are counted. "(555) 123-45"
            // gives 8 digits and proceeds, while "555-12" gives 5 and is marked errored. The next
            // state keeps the text as typed.
            val digits = PhoneNumberUtils.normalizeNumber(state.phoneNumber)
            this.state = if (digits.count { it.isDigit() } < MIN_DIGITS) {
              State.EnteringPhoneNumber(state.phoneNumber, errored = true)
            } else {
              State.GeneratingCode(state.phoneNumber)
            }
          })
        },
      )
      is State.GeneratingCode -> {
        // The worker runs while this state is rendered and receives the normalised number. Success
        // opens code entry with an empty code, and Error returns to number entry with errored set.
        context.runningWorker(
          service.createGenerateConfirmationCodeWorker(
            renderProps.sessionToken,
            renderProps.verificationToken,
            PhoneNumberUtils.normalizeNumber(state.phoneNumber),
          )
        ) { response ->
          action {
            this.state = when (response) {
              is GenerateConfirmationCodeWorker.Response.Success -> State.EnteringCode(state.phoneNumber)
              GenerateConfirmationCodeWorker.Response.Error ->
                State.EnteringPhoneNumber(state.phoneNumber, errored = true)
            }
          }
        }
        // submitting is true and the callbacks are no-ops, so the number stays visible while edits
        // and taps are ignored until the worker replies.
        Screen.PhoneNumberEntryScreen(state.phoneNumber, true, false, {}, {})
      }
      is State.EnteringCode -> Screen.ConfirmationCodeEntryScreen(
        confirmationCode = state.confirmationCode,
        submitting = false,
        errored = state.errored,
        onTextChange = { text ->
          if (text != state.confirmationCode) {
            context.actionSink.send(action { this.state = state.copy(confirmationCode = text, errored = false) })
          }
        },
        onClick = {
          context.actionSink.send(action {
            // A blank or whitespace-only code stays here with errored set; otherwise the trimmed
            // code moves on, so " 1234 " is submitted as "1234".
            this.state = if (state.confirmationCode.isBlank()) {
              state.copy(errored = true)
            } else {
              State.SubmittingCode(state.phoneNumber, state.confirmationCode.trim())
            }
          })
        },
      )
      is State.SubmittingCode -> {
        context.runningWorker(
          service.createSubmitConfirmationCodeWorker(
            renderProps.sessionToken,
            renderProps.verificationToken,
            state.confirmationCode,
          )
        ) { response ->
          action {
            // Success and Failure both end with Output.Finished. InvalidCode returns to code
            // entry, keeping the typed code and showing the error. Error ends with Output.Error.
            when (response) {
              SubmitConfirmationCodeWorker.Response.Success,
              SubmitConfirmationCodeWorker.Response.Failure -> setOutput(Output.Finished)
              SubmitConfirmationCodeWorker.Response.InvalidCode ->
                this.state = State.EnteringCode(state.phoneNumber, state.confirmationCode, errored = true)
              SubmitConfirmationCodeWorker.Response.Error -> setOutput(Output.Error)
            }
          }
        }
        Screen.ConfirmationCodeEntryScreen(state.confirmationCode, true, false, {}, {})
      }
    }

  private companion object {
    /**
     * Minimum digits after normalisation for a number to be sent: six are rejected, seven
     * accepted.
     */
    const val MIN_DIGITS = 7
  }
}
