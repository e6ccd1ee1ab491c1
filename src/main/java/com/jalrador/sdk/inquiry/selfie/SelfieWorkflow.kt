/*
 * Drives selfie capture as a state machine over SelfieState: instructions, camera permission, a
 * face-gated countdown, then either center, left and right captures or a single center capture,
 * then submission and polling of the result. Analysis workers end each capture step automatically,
 * and ten-second side effects switch a step to manual capture. Each captured selfie is uploaded by
 * its own worker while it stays in the state's list. Submit starts the final submit only once that
 * list is empty. Cancels, network errors and permission denial leave as outputs without changing
 * state.
 */
package com.jalrador.sdk.inquiry.selfie

import com.jalrador.sdk.camera.CameraPermissionWorker
import com.jalrador.sdk.inquiry.selfie.network.CheckVerificationWorker
import com.jalrador.sdk.inquiry.selfie.network.SubmitVerificationWorker
import com.jalrador.sdk.inquiry.selfie.network.UpdateVerificationWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Takes one centered selfie, or three (center, left, right), uploads them and waits for the
 * server's verdict.
 */
internal class SelfieWorkflow @Inject constructor(
  private val cameraPermissionWorker: CameraPermissionWorker,
  private val updateVerificationWorkerFactory: UpdateVerificationWorker.Factory,
  private val submitVerificationWorkerFactory: SubmitVerificationWorker.Factory,
  private val checkVerificationWorkerFactory: CheckVerificationWorker.Factory,
  private val selfieAnalyzeWorkerFactory: SelfieAnalyzeWorker.Factory,
  private val selfieDetectWorker: SelfieDetectWorker,
) : StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>() {

  /**
   * The subtype is checked when the countdown ends and picks three captures or one. Both subtypes
   * carry the same tokens and start flag.
   */
  sealed class Input {
    abstract val sessionToken: String
    abstract val verificationToken: String
    /**
     * True skips the instructions and starts at the permission request.
     */
    abstract val skipStart: Boolean

    data class ThreePhoto(
      override val sessionToken: String,
      override val verificationToken: String,
      override val skipStart: Boolean,
    ) : Input()

    data class CenterOnly(
      override val sessionToken: String,
      override val verificationToken: String,
      override val skipStart: Boolean,
    ) : Input()
  }

  /**
   * Every action in this workflow either emits one of these outputs or changes state, never both.
   */
  sealed class Output {
    object Finished : Output()
    object Canceled : Output()
    object NetworkError : Output()
    object CameraPermissionError : Output()
  }

  /**
   * Renderings for the view layer. The callbacks inside them send actions back to this workflow
   * through the action sink.
   */
  sealed class Screen {
    /**
     * Used for both ShowInstructions and RequestPermissions, with different callbacks in each.
     */
    class InstructionsScreen(val onClick: () -> Unit, val onCancel: () -> Unit) : Screen()

    /**
     * [direction] is null while counting down to the first capture.
     */
    class CameraScreen(
      val direction: Selfie.Direction?,
      val countDown: Int?,
      val faceFound: Boolean,
      val showHint: Boolean,
      val manualCaptureEnabled: Boolean,
      val transitioning: Boolean,
      val onCaptured: (String) -> Unit,
      val onTransitionComplete: () -> Unit,
      val onCancel: () -> Unit,
    ) : Screen()

    object SubmittingScreen : Screen()

    object GenericLoadingScreen : Screen()

    /**
     * Rendered for the Failed state; its button emits Finished.
     */
    class FailedScreen(val onClick: () -> Unit) : Screen()
  }

  /**
   * The snapshot is ignored, so every start depends on skipStart alone.
   */
  override fun initialState(props: Input, snapshot: Snapshot?): SelfieState =
    if (props.skipStart) SelfieState.RequestPermissions else SelfieState.ShowInstructions

  /**
   * No snapshot is written, and initialState ignores any it gets, so a restored workflow starts
   * over.
   */
  override fun snapshotState(state: SelfieState): Snapshot? = null

  /**
   * Runs on every state change. It first requests the uploads, then the workers, side effects and
   * screen of the current state. Anything not requested in a render is stopped by the runtime; for
   * example, entering CaptureTransition stops the analysis worker of the step just finished.
   */
  override fun render(renderProps: Input, renderState: SelfieState, context: RenderContext): Screen {
    // One upload worker is requested per selfie, keyed by its file path so the uploads are told
    // apart within one render. Because CaptureTransition forwards its selfies, uploads are still
    // requested while the flash plays.
    renderState.selfies.forEach { selfie ->
      context.runningWorker(
        updateVerificationWorkerFactory.create(renderProps.sessionToken, renderProps.verificationToken, selfie),
        selfie.path,
      ) { response ->
        when (response) {
          // Success removes this selfie, so its worker is no longer requested on the next render.
          // In Submit, an emptied list then starts the submit.
          UpdateVerificationWorker.Response.Success -> action(update = RemoveSelfieUpdater(selfie))
          // An upload failure emits NetworkError and leaves the selfie in the state.
          UpdateVerificationWorker.Response.Error -> action(update = SetNetworkErrorOutput)
        }
      }
    }
    return when (val state = renderState) {
      // The start button moves to RequestPermissions, and cancel only emits Canceled.
      SelfieState.ShowInstructions -> Screen.InstructionsScreen(
        onClick = sendRequestPermissionsAction(context, this),
        onCancel = sendCancelAction(context, this),
      )
      SelfieState.RequestPermissions -> {
        // The permission worker is requested only in this state, so leaving the state stops it.
        context.runningWorker(cameraPermissionWorker) { output ->
          when (output) {
            // Granted starts the countdown at 3 with no face found yet.
            CameraPermissionWorker.Output.Granted -> action(update = StartCaptureUpdate)
            // Denied emits CameraPermissionError and keeps this state.
            CameraPermissionWorker.Output.Denied -> action(update = CameraPermissionErrorUpdate)
          }
        }
        // The instructions stay on screen while permission is requested. The start button goes
        // back to ShowInstructions, and cancel emits Canceled.
        Screen.InstructionsScreen(
          onClick = ShowInstructionsHandler(context, this),
          onCancel = SelfieCancelFromRender(context, this),
        )
      }
      is SelfieState.StartCapture -> {
        // Every Found or NotFound event rewrites faceFound and keeps the count.
        context.runningWorker(selfieDetectWorker) { output -> action(update = UpdateFaceFoundAction(output)) }
        // The key includes the count, so each step starts a fresh 600 ms timer, while a re-render
        // at the same count keeps the running one. Losing the face drops the key, which cancels
        // the pending tick.
        if (state.faceFound) {
          context.runningSideEffect("countdown-${state.countDown}") {
            CountdownTickAfterDelay(context, this@SelfieWorkflow).invoke(this)
          }
        } else if (state.countDown < START_COUNT_DOWN) {
          // A partly run countdown with no face is reset at once; for example, StartCapture(2,
          // false) becomes StartCapture(3, false). At 3 no reset is requested, so this does not
          // loop.
          context.runningSideEffect("restart-countdown") { RestartCountdownHandler(context, this@SelfieWorkflow).invoke() }
        }
        // No direction is set yet, so the view shows the countdown and the manual button stays
        // hidden.
        cameraScreen(
          direction = null,
          countDown = state.countDown,
          faceFound = state.faceFound,
          onCancel = CountdownCancelHandler(context, this),
        )
      }
      is SelfieState.CaptureCenter -> {
        // The center result goes through ApplyLeftCaptureOutput. A capture moves on to the left
        // step through a transition, and an abort returns to CaptureCenter with the bracket shown.
        context.runningWorker(selfieAnalyzeWorkerFactory.create(Selfie.Direction.CENTER), "center") { output ->
          action(update = ApplyLeftCaptureOutput(output))
        }
        // A ten-second timer runs until the bracket shows. Capturing first changes the state,
        // which stops this side effect.
        if (!state.showBracket) {
          context.runningSideEffect("center-retry") { CenterRetryAfterDelay(context, this@SelfieWorkflow).invoke(this) }
        }
        // showHint follows showBracket, and with a direction set it also enables the manual
        // button; CenterSelfieCapturedHandler records the photo that button takes.
        cameraScreen(
          direction = Selfie.Direction.CENTER,
          showHint = state.showBracket,
          onCaptured = CenterSelfieCapturedHandler(context, this),
          onCancel = CenterCaptureCancelHandler(context, this),
        )
      }
      is SelfieState.CaptureLeft -> {
        // The left result goes through ApplyRightCaptureOutput. A capture moves on to the right
        // step, and an abort keeps the list and sets hasDescriptionApppeared.
        context.runningWorker(selfieAnalyzeWorkerFactory.create(Selfie.Direction.LEFT), "left") { output ->
          action(update = ApplyRightCaptureOutput(output))
        }
        // The ten-second timer is requested until hasDescriptionApppeared is set, and not after.
        if (!state.hasDescriptionApppeared) {
          context.runningSideEffect("left-retry") { delayThenCaptureLeftSelfie(context, this@SelfieWorkflow) }
        }
        // Once hasDescriptionApppeared is true, the hint and manual button appear.
        cameraScreen(
          direction = Selfie.Direction.LEFT,
          showHint = state.hasDescriptionApppeared,
          onCaptured = LeftSelfieCapturedHandler(context, this),
          onCancel = CancelSelfieHandler(context, this),
        )
      }
      is SelfieState.CaptureRight -> {
        // The right result is handled here. A capture leads through a transition to Submit with
        // all three selfies, and an abort sets hasDescriptionApppeared.
        context.runningWorker(selfieAnalyzeWorkerFactory.create(Selfie.Direction.RIGHT), "right") { output ->
          action(update = applyAnalyzeResultUpdate(output))
        }
        // The right step gets the same ten-second switch to manual capture as the left step.
        if (!state.hasDescriptionApppeared) {
          context.runningSideEffect("right-retry") { delayThenCaptureRightSelfie(context, this@SelfieWorkflow) }
        }
        // A manual right photo also leads to Submit.
        cameraScreen(
          direction = Selfie.Direction.RIGHT,
          showHint = state.hasDescriptionApppeared,
          onCaptured = sendRightSelfieAction(context, this),
          onCancel = CancelSelfieHandlerSecond(context, this),
        )
      }
      is SelfieState.CenterOnly -> {
        // Single-capture path: a capture leads to Submit, and an abort enables manual capture
        // while keeping the list.
        context.runningWorker(selfieAnalyzeWorkerFactory.create(Selfie.Direction.CENTER), "center-only") { output ->
          action(update = AnalyzeResultUpdate(output))
        }
        // Ten seconds without a capture turn manual capture on.
        if (!state.manualCaptureEnabled) {
          context.runningSideEffect("center-only-retry") {
            SelfieCenterResetAfterDelay(context, this@SelfieWorkflow).invoke(this)
          }
        }
        // Manual photos taken here are recorded as center selfies.
        cameraScreen(
          direction = Selfie.Direction.CENTER,
          showHint = state.manualCaptureEnabled,
          onCaptured = SelfieAbsolutePathCallback(context, this),
          onCancel = CancelSelfieHandlerThird(context, this),
        )
      }
      is SelfieState.CaptureTransition -> cameraScreen(
        direction = when (state.nextState) {
          is SelfieState.CaptureLeft -> Selfie.Direction.LEFT
          is SelfieState.CaptureRight -> Selfie.Direction.RIGHT
          else -> Selfie.Direction.CENTER
        },
        transitioning = true,
        onTransitionComplete = SelfieCommitTransition(context, this),
        onCancel = SelfieCancelFromRenderSecond(context, this),
      )
      is SelfieState.Submit -> {
        // Until every upload has removed its selfie, only the upload workers run and this screen
        // waits.
        if (state.selfies.isEmpty()) {
          // The submit worker is requested only once the list is empty; for example, Submit([c, l,
          // r]) waits for three removals.
          context.runningWorker(
            submitVerificationWorkerFactory.create(renderProps.sessionToken, renderProps.verificationToken)
          ) { response ->
            when (response) {
              is SubmitVerificationWorker.Response.Success -> action(update = SubmitSucceededAction)
              // A failed submit emits NetworkError and stays in Submit.
              SubmitVerificationWorker.Response.Error -> action(update = SubmitNetworkErrorAction)
            }
          }
        }
        // The same screen is shown while uploads finish and while the submit runs.
        Screen.SubmittingScreen
      }
      SelfieState.Wait -> {
        // Polls the verification result. Wait holds no selfies, so no uploads run alongside it.
        context.runningWorker(
          checkVerificationWorkerFactory.create(renderProps.sessionToken, renderProps.verificationToken)
        ) { response ->
          when (response) {
            is CheckVerificationWorker.Response.Success -> action(update = ApplyCheckStatusAction(response))
            // A failed check emits NetworkError and stays in Wait.
            CheckVerificationWorker.Response.Error -> action(update = CheckNetworkErrorAction)
          }
        }
        // Wait reuses the submitting screen, so the view does not change when the submit succeeds.
        Screen.SubmittingScreen
      }
      // The button on this screen ends the flow with Finished.
      SelfieState.Failed -> Screen.FailedScreen(onClick = FinishAfterFailureHandler(context, this))
    }
  }

  /**
   * Fills in the CameraScreen defaults. manualCaptureEnabled needs a hint, a direction and no
   * transition: CaptureCenter(showBracket = true) turns it on, while StartCapture and
   * CaptureTransition never do.
   */
  private fun cameraScreen(
    direction: Selfie.Direction?,
    countDown: Int? = null,
    faceFound: Boolean = false,
    showHint: Boolean = false,
    transitioning: Boolean = false,
    onCaptured: (String) -> Unit = {},
    onTransitionComplete: () -> Unit = {},
    onCancel: () -> Unit,
  ) = Screen.CameraScreen(
    direction = direction,
    countDown = countDown,
    faceFound = faceFound,
    showHint = showHint,
    manualCaptureEnabled = showHint && direction != null && !transitioning,
    transitioning = transitioning,
    onCaptured = onCaptured,
    onTransitionComplete = onTransitionComplete,
    onCancel = onCancel,
  )

  /**
   * Sent by CenterSelfieCapturedHandler. From CaptureCenter, whose list is empty, the result holds
   * just this one selfie.
   */
  internal class AddCenterSelfieUpdater(private val absolutePath: String) :
    (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      // Appends a manually captured center selfie to the existing list, then moves to left capture
      // through the transition state.
      details.state =
        SelfieState.CaptureTransition(
          SelfieState.CaptureLeft(
            details.state.selfies +
              Selfie(
                absolutePath,
                Selfie.Direction.CENTER,
                Selfie.CaptureMethod.MANUAL,
              )
          )
        )
    }
  }

  /**
   * Sent by LeftSelfieCapturedHandler. From CaptureLeft([c]) it yields a transition to
   * CaptureRight([c, l]).
   */
  internal class AddLeftSelfieUpdater(private val absolutePath: String) :
    (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      // Appends a manually captured left selfie to the collected list and advances to right capture
      // through the transition state.
      details.state =
        SelfieState.CaptureTransition(
          SelfieState.CaptureRight(
            details.state.selfies +
              Selfie(
                absolutePath,
                Selfie.Direction.LEFT,
                Selfie.CaptureMethod.MANUAL,
              )
          )
        )
    }
  }

  /**
   * Applied to the analysis result of the center-only step.
   */
  internal class AnalyzeResultUpdate(
      private val output: SelfieAnalyzeWorker.Output
  ) : (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
      override fun invoke(action: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
          // A captured selfie is appended and shown through a transition before submitting. Aborting
          // drops to center-only capture. Other outputs change nothing.
          if (output is SelfieAnalyzeWorker.Output.Captured) {
              action.state = SelfieState.CaptureTransition(SelfieState.Submit(action.state.selfies + output.selfie))
          } else if (output is SelfieAnalyzeWorker.Output.Aborted) {
              action.state = SelfieState.CenterOnly(action.state.selfies, true)
          }
      }
  }

  /**
   * Builds the update applied to the right step's analysis result.
   */
  private fun applyAnalyzeResultUpdate(
      output: SelfieAnalyzeWorker.Output
  ): WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater.() -> Unit = {
      when (output) {
          is SelfieAnalyzeWorker.Output.Captured -> {
              // The captured selfie is appended to earlier ones, and submission follows the
              // transition.
              state = SelfieState.CaptureTransition(
                  SelfieState.Submit(
                      selfies = state.selfies + output.selfie
                  )
              )
          }
          is SelfieAnalyzeWorker.Output.Aborted -> {
              // An abort keeps prior selfies and retries the right capture with the description
              // shown.
              state = SelfieState.CaptureRight(
                  selfies = state.selfies,
                  hasDescriptionApppeared = true
              )
          }
      }
  }

  /**
   * Applied in render to the center step's analysis result.
   */
  internal class ApplyLeftCaptureOutput(private val output: SelfieAnalyzeWorker.Output) :
    (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      when (output) {
        is SelfieAnalyzeWorker.Output.Captured -> {
          // Captured appends the new selfie to those collected so far and moves to left capture
          // through a transition state.
          details.state = SelfieState.CaptureTransition(SelfieState.CaptureLeft(details.state.selfies + output.selfie))
        }
        is SelfieAnalyzeWorker.Output.Aborted -> {
          // Aborted goes back to center capture with the bracket shown.
          details.state = SelfieState.CaptureCenter(showBracket = true)
        }
      }
    }
  }

  /**
   * Applied in render to the left step's analysis result.
   */
  internal class ApplyRightCaptureOutput(private val output: SelfieAnalyzeWorker.Output) :
    (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      when (output) {
        is SelfieAnalyzeWorker.Output.Captured -> {
          // Captured appends the new selfie and advances to right capture through a transition
          // state.
          details.state = SelfieState.CaptureTransition(SelfieState.CaptureRight(details.state.selfies + output.selfie))
        }
        is SelfieAnalyzeWorker.Output.Aborted -> {
          // Aborted stays on left capture, keeping the selfies collected so far, with the flag set
          // true.
          details.state = SelfieState.CaptureLeft(details.state.selfies, true)
        }
      }
    }
  }

  /**
   * Applied when the permission worker reports Denied.
   */
  internal object CameraPermissionErrorUpdate : (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
      override fun invoke(action: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
          // Reports the permission failure upward. This update never changes the selfie state.
          action.setOutput(SelfieWorkflow.Output.CameraPermissionError)
      }
  }

  internal object CancelOutputUpdate : (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
      override fun invoke(action: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
          // Output only: the current state, including captured selfies, is left as is.
          action.setOutput(SelfieWorkflow.Output.Canceled)
      }
  }

  /**
   * Cancel callback of the left capture screen.
   */
  internal class CancelSelfieHandler(
    private val context: StatefulWorkflow<SelfieWorkflow.Input,
      SelfieState,
      SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow,
  ) : () -> Unit {
    /**
     * Each call sends one action that emits Canceled and changes no state.
     */
    override fun invoke() {
      context.actionSink.send(workflow.action(update = SetCanceledOutput))
    }
  }

  /**
   * Cancel callback of the right capture screen.
   */
  internal class CancelSelfieHandlerSecond(
    private val context: StatefulWorkflow<SelfieWorkflow.Input,
      SelfieState,
      SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow,
  ) : () -> Unit {
    /**
     * Works like CancelSelfieHandler but sends SetCanceledOutputSecond; the emitted output is the
     * same.
     */
    override fun invoke() {
      context.actionSink.send(workflow.action(update = SetCanceledOutputSecond))
    }
  }

  /**
   * Cancel callback of the center-only capture screen.
   */
  internal class CancelSelfieHandlerThird(
    private val context: StatefulWorkflow<SelfieWorkflow.Input,
      SelfieState,
      SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow,
  ) : () -> Unit {
    /**
     * Works like CancelSelfieHandler but sends SetCanceledOutputThird; the emitted output is the
     * same.
     */
    override fun invoke() {
      context.actionSink.send(workflow.action(update = SetCanceledOutputThird))
    }
  }

  // Waits ten seconds, then returns to the center capture with the bracket shown.
  internal class CenterRetryAfterDelay(
    private val context: StatefulWorkflow<SelfieWorkflow.Input,
      SelfieState,
      SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow,
  ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
      // 10000 ms is 10 s; if the running coroutine is cancelled during the wait, delay throws and no
      // action is sent.
      delay(10000L)
      // SetCenterStateUpdater sets showBracket, so render stops requesting "center-retry" and the
      // timer does not start again.
      context.actionSink.send(
        workflow.action(update = SetCenterStateUpdater)
      )
    }
  }

  /**
   * onCaptured callback of the center capture screen, called with the path of the photo the camera
   * view saved.
   */
  internal class CenterSelfieCapturedHandler(
    private val context: StatefulWorkflow<SelfieWorkflow.Input,
      SelfieState,
      SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow,
  ) : (String) -> Unit {
    /**
     * Takes the saved image path and sends the action that records it as a manual center selfie.
     */
    override fun invoke(absolutePath: String) {
      context.actionSink.send(workflow.action(update = AddCenterSelfieUpdater(absolutePath)))
    }
  }

  // Moves on to the state held by a pending capture transition; any other state is left unchanged.
  internal object CommitTransitionUpdate : (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
      override fun invoke(action: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
          // The early return skips the assignment when not in a transition, e.g. a second commit
          // once the state is already Submit.
          action.state = (action.state as? SelfieState.CaptureTransition)?.nextState ?: return
      }
  }

  // Returns to the left capture with the description shown after ten seconds.
  private suspend fun delayThenCaptureLeftSelfie(
      context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
      workflow: SelfieWorkflow,
  ) {
      // Cancelling the coroutine during this wait means no action is sent.
      delay(10_000)
      // With the flag set, render stops requesting "left-retry" and shows the hint and manual
      // button.
      context.actionSink.send(
          workflow.action {
              // Selfies come from the state when the action runs, not when waiting began.
              state = SelfieState.CaptureLeft(
                  selfies = state.selfies,
                  hasDescriptionApppeared = true
              )
          }
      )
  }

  // Returns to the right capture with the description shown after ten seconds.
  private suspend fun delayThenCaptureRightSelfie(
      context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
      workflow: SelfieWorkflow,
  ) {
      // Cancelling the coroutine during this wait means no action is sent.
      delay(10_000)
      // With the flag set, render stops requesting "right-retry" and enables manual capture on the
      // right step.
      context.actionSink.send(
          workflow.action {
              // Selfies come from the state when the action runs, not when waiting began.
              state = SelfieState.CaptureRight(
                  selfies = state.selfies,
                  hasDescriptionApppeared = true
              )
          }
      )
  }

  /**
   * onCaptured callback of the left capture screen.
   */
  internal class LeftSelfieCapturedHandler(
    private val context: StatefulWorkflow<SelfieWorkflow.Input,
      SelfieState,
      SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow,
  ) : (String) -> Unit {
    /**
     * Takes the saved image path and sends the action that records it as a manual left selfie.
     */
    override fun invoke(absolutePath: String) {
      context.actionSink.send(workflow.action(update = AddLeftSelfieUpdater(absolutePath)))
    }
  }

  /**
   * Replaces the whole state with what remove returns for this selfie; no output is emitted.
   */
  internal class RemoveSelfieUpdater(private val selfie: Selfie) :
    (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      // Example: Submit([a, b]) with a removed gives Submit([b]). Removing b then gives
      // Submit([]), and the submit worker starts.
      details.state = details.state.remove(selfie)
    }
  }

  /**
   * onCaptured callback of the center-only capture screen.
   */
  internal class SelfieAbsolutePathCallback(
      private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
      private val workflow: SelfieWorkflow
  ) : (String) -> Unit {
      override fun invoke(selfieAbsolutePath: String) {
          context.actionSink.send(
              workflow.action {
                  // A manual capture is always recorded as a center-facing selfie. It is appended
                  // after earlier selfies and then passes through a transition before submit.
                  state = SelfieState.CaptureTransition(
                      SelfieState.Submit(
                          state.selfies + Selfie(
                              selfieAbsolutePath,
                              Selfie.Direction.CENTER,
                              Selfie.CaptureMethod.MANUAL
                          )
                      )
                  )
              }
          )
      }
  }

  /**
   * Cancel callback while the permission request is showing.
   */
  internal class SelfieCancelFromRender(
      private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
      private val workflow: SelfieWorkflow
  ) : () -> Unit {
      override fun invoke() {
          context.actionSink.send(
              workflow.action {
                  // This only emits Canceled to the parent. The selfie state itself is left as it
                  // is.
                  setOutput(SelfieWorkflow.Output.Canceled)
              }
          )
      }
  }

  /**
   * Cancel callback during the capture transition flash.
   */
  internal class SelfieCancelFromRenderSecond(
      private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
      private val workflow: SelfieWorkflow
  ) : () -> Unit {
      override fun invoke() {
          context.actionSink.send(
              workflow.action {
                  // Same as the other cancel callbacks: Canceled goes to the parent and the state
                  // stays unchanged.
                  setOutput(SelfieWorkflow.Output.Canceled)
              }
          )
      }
  }

  internal class SelfieCancelFromRenderThird(
      private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
      private val workflow: SelfieWorkflow
  ) : () -> Unit {
      override fun invoke() {
          context.actionSink.send(
              workflow.action {
                  // Output only: the parent receives Canceled, and this action makes no state
                  // change.
                  setOutput(SelfieWorkflow.Output.Canceled)
              }
          )
      }
  }

  // Falls back to center-only capture once the delay has passed.
  internal class SelfieCenterResetAfterDelay(
      private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
      private val workflow: SelfieWorkflow
  ) : suspend (CoroutineScope) -> Unit {
      override suspend fun invoke(coroutineScope: CoroutineScope) {
          // 10,000 ms, so center-only mode starts ten seconds after this coroutine launches, unless
          // it is cancelled first.
          delay(10_000)
          // The manual flag stops render from requesting "center-only-retry", so the timer is not
          // started again.
          context.actionSink.send(
              workflow.action {
                  // Selfies taken so far are kept.
                  state = SelfieState.CenterOnly(state.selfies, true)
              }
          )
      }
  }

  /**
   * The camera view calls this when the flash animation ends.
   */
  internal class SelfieCommitTransition(
      private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
      private val workflow: SelfieWorkflow
  ) : () -> Unit {
      override fun invoke() {
          context.actionSink.send(
              workflow.action {
                  // Outside a capture transition this action changes nothing, so a late or repeated
                  // call has no effect.
                  CommitTransitionUpdate(this)
              }
          )
      }
  }

  /**
   * Callback that sends one ShowInstructions action through the action sink per invocation.
   */
  internal class ShowInstructionsHandler(
    private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow,
  ) : Function0<Unit> {
    /**
     * Start button of the instructions shown during the permission request. Returning to
     * ShowInstructions means render no longer requests the permission worker.
     */
    override operator fun invoke() {
      context.actionSink.send(
        workflow.action(update = ShowInstructionsAction)
      )
    }
  }

  /**
   * Returns to ShowInstructions from any state; no output is emitted.
   */
  internal object ShowInstructionsAction :
    Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
    /**
     * Replaces the state outright; ShowInstructions holds no selfies.
     */
    override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      `$this$action`.state = SelfieState.ShowInstructions
    }
  }

  /**
   * Applies each SelfieDetectWorker event during the countdown; render requests that worker only
   * in StartCapture.
   */
  internal class UpdateFaceFoundAction(
    private val output: SelfieDetectWorker.Output,
  ) : Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
    override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      // State must be StartCapture here; the cast throws otherwise.
      val sc = `$this$action`.state as SelfieState.StartCapture
      // Keeps the countdown and sets only the found flag; other outputs leave state unchanged.
      when (output) {
        // Example: StartCapture(3, false) with Found becomes StartCapture(3, true), and render
        // then starts the "countdown-3" timer.
        SelfieDetectWorker.Output.Found -> `$this$action`.state = sc.copy(sc.countDown, true)
        // Example: StartCapture(2, true) with NotFound becomes StartCapture(2, false), and render
        // then resets it to 3.
        SelfieDetectWorker.Output.NotFound -> `$this$action`.state = sc.copy(sc.countDown, false)
        else -> {}
      }
    }
  }

  /**
   * Each call restarts the countdown at 3, even if one is already running.
   */
  internal class RestartCountdownHandler(
    private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow,
  ) : Function0<Unit> {
    /**
     * Called from the "restart-countdown" side effect as soon as a partial countdown loses the
     * face.
     */
    override operator fun invoke() {
      context.actionSink.send(
        workflow.action(update = RestartCountdownAction)
      )
    }
  }

  internal object RestartCountdownAction :
    Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
    override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      // Countdown from 3: steps give 2, then 1, then capture starts.
      `$this$action`.state = SelfieState.StartCapture(3)
    }
  }

  /**
   * Sends one Canceled action per invocation; repeated calls emit Canceled each time.
   */
  internal class CountdownCancelHandler(
    private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow,
  ) : Function0<Unit> {
    /**
     * Cancel callback of the countdown screen.
     */
    override operator fun invoke() {
      context.actionSink.send(
        workflow.action(update = CountdownCancelAction)
      )
    }
  }

  /**
   * Emits Canceled to the parent; the state is not changed here.
   */
  internal object CountdownCancelAction :
    Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
    override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      `$this$action`.setOutput(SelfieWorkflow.Output.Canceled)
    }
  }

  /**
   * One countdown step. It is started under a key that holds the count, so each count gets its own
   * timer.
   */
  internal class CountdownTickAfterDelay(
    private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow,
  ) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
      // The delay is cancellable: if the coroutine is cancelled during the 600 ms wait, no step is
      // sent.
      delay(600L)
      // At 600 ms per step, a face held through 3, 2 and 1 reaches capture after about 1.8 s.
      context.actionSink.send(workflow.action(update = CountdownTickAction))
    }
  }

  internal object CountdownTickAction :
    Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
    override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      // Counts down one step; when the countdown ends, starts the capture that fits the input.
      val capture = `$this$action`.state as? SelfieState.StartCapture
      val countDown = capture?.countDown
      if (countDown != null) {
        // Example: 3 becomes 2, 2 becomes 1, and the tick at 1 starts capture instead of reaching
        // 0.
        if (countDown > 1) {
          // The face stays found while counting down; losing it restarts the countdown.
          `$this$action`.state = capture.copy(countDown = countDown - 1)
        } else {
          // A new Input subtype needs its own branch here.
          `$this$action`.state = when (`$this$action`.props) {
              is SelfieWorkflow.Input.ThreePhoto -> {
                  // Three-photo input starts at the center step with no bracket.
                  SelfieState.CaptureCenter()
              }
              is SelfieWorkflow.Input.CenterOnly -> {
                  // Center-only input starts the single capture with an empty list and manual
                  // capture off.
                  SelfieState.CenterOnly()
              }
          }
        }
      }
    }
  }

  /**
   * Sends one Canceled action per invocation through the sink; no state is read.
   */
  internal class CenterCaptureCancelHandler(
    private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow,
  ) : Function0<Unit> {
    /**
     * Cancel callback of the center capture screen.
     */
    override operator fun invoke() {
      context.actionSink.send(
        workflow.action(update = CenterCaptureCancelAction)
      )
    }
  }

  /**
   * Same effect as CountdownCancelAction: emits Canceled, leaves state unchanged.
   */
  internal object CenterCaptureCancelAction :
    Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
    override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      `$this$action`.setOutput(SelfieWorkflow.Output.Canceled)
    }
  }

  /**
   * Moves to Wait whatever the current state is, and emits no output.
   */
  internal object SubmitSucceededAction :
    Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
    /**
     * Sent when the submit worker succeeds; render then requests the check worker for Wait.
     */
    override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      `$this$action`.state = SelfieState.Wait
    }
  }

  /**
   * Reports NetworkError to the parent and leaves the current state unchanged.
   */
  internal object SubmitNetworkErrorAction :
    Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
    /**
     * Sent when the submit worker fails, so the state remains Submit.
     */
    override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      `$this$action`.setOutput(SelfieWorkflow.Output.NetworkError)
    }
  }

  /**
   * Expects a Success response; the cast throws for any other response type.
   */
  internal class ApplyCheckStatusAction(
    private val response: CheckVerificationWorker.Response,
  ) : Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
    override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      // A failed check shows the failure screen, "submitted" keeps waiting, anything else finishes.
      if ((response as CheckVerificationWorker.Response.Success).status != "failed" && (response as CheckVerificationWorker.Response.Success).status != "requires_retry") {
        // A "submitted" status changes neither state nor output, so the current state stays.
        if ((response as CheckVerificationWorker.Response.Success).status != "submitted") {
          `$this$action`.setOutput(SelfieWorkflow.Output.Finished)
        }
      } else {
        // Failed renders FailedScreen, whose button emits Finished.
        `$this$action`.state = SelfieState.Failed
      }
    }
  }

  /**
   * Emits NetworkError without touching state, same as SubmitNetworkErrorAction.
   */
  internal object CheckNetworkErrorAction :
    Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
    override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      `$this$action`.setOutput(SelfieWorkflow.Output.NetworkError)
    }
  }

  /**
   * Each invocation sends one new action, so repeated calls emit Finished repeatedly.
   */
  internal class FinishAfterFailureHandler(
    private val context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
    private val workflow: SelfieWorkflow,
  ) : Function0<Unit> {
    /**
     * Button callback of FailedScreen.
     */
    override operator fun invoke() {
      context.actionSink.send(workflow.action(update = FinishAfterFailureAction))
    }
  }

  /**
   * Emits Finished unconditionally; the state is left as it was.
   */
  internal object FinishAfterFailureAction :
    Function1<WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater, Unit> {
    override operator fun invoke(`$this$action`: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      `$this$action`.setOutput(SelfieWorkflow.Output.Finished)
    }
  }

  /**
   * Cancel callback of the instructions screen in ShowInstructions.
   */
  private fun sendCancelAction(
      context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
      workflow: SelfieWorkflow
  ): () -> Unit = {
      context.actionSink.send(
          workflow.action {
              // Only emits Canceled to the parent; the state stays unchanged.
              setOutput(SelfieWorkflow.Output.Canceled)
          }
      )
  }

  /**
   * Start callback of the instructions screen in ShowInstructions.
   */
  private fun sendRequestPermissionsAction(
      context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
      workflow: SelfieWorkflow
  ): () -> Unit = {
      context.actionSink.send(
          workflow.action {
              // Replaces the whole state, so the current state's selfies are not carried along.
              state = SelfieState.RequestPermissions
          }
      )
  }

  /**
   * The returned callback takes the saved image's absolute path and adds one selfie per call.
   */
  private fun sendRightSelfieAction(
      context: StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, SelfieWorkflow.Screen>.RenderContext,
      workflow: SelfieWorkflow,
  ): (String) -> Unit = { absolutePath ->
      context.actionSink.send(
          workflow.action {
              // A manual right shot is appended after earlier selfies and leads to submission.
              state = SelfieState.CaptureTransition(
                  SelfieState.Submit(
                      selfies = state.selfies + Selfie(
                          path = absolutePath,
                          direction = Selfie.Direction.RIGHT,
                          captureMethod = Selfie.CaptureMethod.MANUAL
                      )
                  )
              )
          }
      )
  }

  /**
   * Sent by CancelSelfieHandler from the left capture screen.
   */
  internal object SetCanceledOutput :
    (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    /**
     * Only emits Canceled; the state is left untouched.
     */
    override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      details.setOutput(SelfieWorkflow.Output.Canceled)
    }
  }

  /**
   * Sent by CancelSelfieHandlerSecond from the right capture screen.
   */
  internal object SetCanceledOutputSecond :
    (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    /**
     * Same effect as SetCanceledOutput: emits Canceled without touching the state.
     */
    override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      details.setOutput(SelfieWorkflow.Output.Canceled)
    }
  }

  /**
   * Sent by CancelSelfieHandlerThird from the center-only capture screen.
   */
  internal object SetCanceledOutputThird :
    (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    /**
     * Same effect as SetCanceledOutput: emits Canceled without touching the state.
     */
    override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      details.setOutput(SelfieWorkflow.Output.Canceled)
    }
  }

  /**
   * Sent by CenterRetryAfterDelay ten seconds into the center step.
   */
  internal object SetCenterStateUpdater :
    (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      // Overwrites whatever state was current with center capture, bracket shown.
      details.state = SelfieState.CaptureCenter(showBracket = true)
    }
  }

  /**
   * Sent when a selfie upload reports Error.
   */
  internal object SetNetworkErrorOutput :
    (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    /**
     * Only emits NetworkError; the state is left exactly as it was.
     */
    override fun invoke(details: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
      details.setOutput(SelfieWorkflow.Output.NetworkError)
    }
  }

  internal object ShowInstructionsUpdate : (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
      override fun invoke(action: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
          // This replaces any state, so selfies captured so far are not kept.
          action.state = SelfieState.ShowInstructions
      }
  }

  /**
   * Applied when camera permission is granted, so the countdown begins at 3 with faceFound false.
   */
  internal object StartCaptureUpdate : (WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
      override fun invoke(action: WorkflowAction<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output>.Updater) {
          // Each call gets a fresh StartCapture instance, and earlier selfies are not carried over.
          action.state = SelfieState.StartCapture()
      }
  }
}

/**
 * render compares the count against this value: a count below it with no face found triggers the
 * reset to StartCapture(3).
 */
private const val START_COUNT_DOWN = 3
