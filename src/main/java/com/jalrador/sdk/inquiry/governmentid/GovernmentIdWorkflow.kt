/*
 * Runs the ID flow as a state machine over GovernmentIdState. render maps each state to a Screen
 * and starts the workers and side effects that state needs. Small action and callback classes turn
 * worker results and user events into new states or outputs. Accepted photos upload in the
 * background, one worker per file keyed by path, and Submit waits until that list is empty before
 * submitting and checking the result. Actions capture the state from their render but read uploads
 * from the live state, so uploads that finished in the meantime are not lost.
 */
package com.jalrador.sdk.inquiry.governmentid

import com.jalrador.sdk.camera.CameraPermissionWorker
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.CameraScreen.AutoCapture
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.CameraScreen.ManualCapture
import com.jalrador.sdk.inquiry.governmentid.network.CheckVerificationWorker
import com.jalrador.sdk.inquiry.governmentid.network.EntityConfidenceReason
import com.jalrador.sdk.inquiry.governmentid.network.Id
import com.jalrador.sdk.inquiry.governmentid.network.SubmitVerificationWorker
import com.jalrador.sdk.inquiry.governmentid.network.UpdateVerificationWorker
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.contraMap
import com.squareup.workflow1.runningWorker
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * Lets the user pick a kind of ID, captures each of its sides, uploads them and waits for the
 * server's verdict.
 */
class GovernmentIdWorkflow internal @Inject constructor(
  private val cameraPermissionWorker: CameraPermissionWorker,
  private val updateVerificationWorkerFactory: UpdateVerificationWorker.Factory,
  private val submitVerificationWorkerFactory: SubmitVerificationWorker.Factory,
  private val checkVerificationWorkerFactory: CheckVerificationWorker.Factory,
  private val governmentIdAnalyzeWorkerFactory: GovernmentIdAnalyzeWorker.Factory,
  private val countdownCameraWorker: CountdownCameraWorker,
) : StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, GovernmentIdWorkflow.Screen>() {

  /**
   * Given by the parent: tokens for the network workers, the country code that picks capture modes
   * and manual capture, and the kinds of ID offered.
   */
  data class Input(
    val sessionToken: String,
    val verificationToken: String,
    val countryCode: String,
    val enabledIdClasses: List<Id>,
  )

  /**
   * Each output is sent by an action that leaves the state as it is, so the parent decides what
   * happens next.
   */
  sealed class Output {
    object Finished : Output()
    object Canceled : Output()
    object Restart : Output()
    object CameraPermissionError : Output()
    data class Error(val message: String) : Output()
  }

  /**
   * One Screen per visible step. Callbacks are plain function values, so the views never touch
   * state or actions.
   */
  sealed class Screen {
    class InstructionsScreen(
      val enabledIdClasses: List<Id>,
      val selectIdClass: (Id) -> Unit,
      val onCancel: () -> Unit,
    ) : Screen()

    /**
     * side and autoCapture choose the title and the analyzer. onManualCapture receives the path of
     * a photo that the view saved.
     */
    class CameraScreen(
      val side: Id.Side,
      val idClass: Id,
      val autoCapture: AutoCapture,
      val manualCapture: ManualCapture,
      val countingDown: Boolean,
      val onManualCapture: (String) -> Unit,
      val onBack: () -> Unit,
      val onCancel: () -> Unit,
    ) : Screen() {
      /**
       * Enabled shows the capture button. Hidden keeps it off screen until the delay in render or
       * a side rule in CheckNextSideAction enables it.
       */
      enum class ManualCapture { Hidden, Enabled }

      /**
       * Which finding on the camera frames captures this side without the user.
       */
      enum class AutoCapture { Front, Barcode, FrontOrBack, None }
    }

    class ReviewScreen(
      val governmentId: GovernmentId,
      val onAccept: () -> Unit,
      val onRetry: () -> Unit,
      val onCancel: () -> Unit,
    ) : Screen()

    /**
     * Shared by Submit and Wait, which look the same to the user.
     */
    object SubmittingScreen : Screen()

    class FailedScreen(
      val reason: EntityConfidenceReason,
      val onRetry: () -> Unit,
      val onBack: () -> Unit,
    ) : Screen()
  }

  /**
   * The snapshot is ignored, so the flow always begins at the instructions.
   */
  override fun initialState(props: Input, snapshot: Snapshot?): GovernmentIdState =
    GovernmentIdState.ShowInstructions()

  /**
   * State is never saved, so a restore goes through initialState and starts over without pending
   * uploads.
   */
  override fun snapshotState(state: GovernmentIdState): Snapshot? = null

  override fun render(
    renderProps: Input,
    renderState: GovernmentIdState,
    context: RenderContext,
  ): Screen {
    // Wraps each output in an action that only sets it, so callbacks can hand outputs to the
    // parent without changing state.
    val outputSink: Sink<Output> = context.actionSink.contraMap { output -> action { setOutput(output) } }
    // Runs before the per-state switch, so uploads continue in every state. Each worker is keyed
    // by filePath: it keeps running across renders while its entry stays in the list, and is no
    // longer rendered once remove drops it.
    renderState.uploadingIds.forEach { governmentId ->
      context.runningWorker(
        updateVerificationWorkerFactory.create(renderProps.sessionToken, renderProps.verificationToken, governmentId),
        governmentId.filePath,
      ) { response ->
        when (response) {
          // Success removes only this entry. Other uploads and the current step are left alone.
          UpdateVerificationWorker.Response.Success -> action(update = RemoveGovernmentIdAction(governmentId))
          // A failed upload emits an error and leaves the entry in uploadingIds.
          UpdateVerificationWorker.Response.Error -> action(update = UploadGovernmentIdErrorAction)
        }
      }
    }
    // Binding to state gives each branch a smart-cast name for the matching state type.
    return when (val state = renderState) {
      is GovernmentIdState.ShowInstructions -> Screen.InstructionsScreen(
        enabledIdClasses = renderProps.enabledIdClasses,
        selectIdClass = SelectIdClassSender(context, this),
        onCancel = CanceledOutputSender(outputSink),
      )
      is GovernmentIdState.RequestPermissions -> {
        // Granted moves to the first side of idClass with nothing new to upload. Denied emits
        // CameraPermissionError.
        context.runningWorker(cameraPermissionWorker) { output ->
          when (output) {
            CameraPermissionWorker.Output.Granted -> checkNextSide(state, state.idClass, null)
            CameraPermissionWorker.Output.Denied -> action(update = CameraPermissionErrorAction)
          }
        }
        // The instructions stay on screen during the permission request, but a second pick does
        // nothing.
        Screen.InstructionsScreen(
          enabledIdClasses = renderProps.enabledIdClasses,
          selectIdClass = NoOpIdClassListener,
          onCancel = CanceledOutputSender(outputSink),
        )
      }
      is GovernmentIdState.WaitForAutocapture -> {
        // For example, the back of a US driver's license gives Barcode, while the back of any ID
        // with country code "CA" gives FrontOrBack.
        val autoCapture = autoCapture(state.currentSide, state.id, renderProps.countryCode)
        // Keyed by side name, so each side gets its own worker. Because doesSameWorkAs compares
        // autoCapture and side, re-renders for the same side keep the running analysis.
        context.runningWorker(
          governmentIdAnalyzeWorkerFactory.create(autoCapture, to(state.currentSide), state.id.type),
          state.currentSide.name,
        ) { output ->
          when (output) {
            // Detected starts the countdown. Back carries a photo whose barcode was read, and
            // skips straight to review.
            GovernmentIdAnalyzeWorker.Output.Detected -> action(update = CountdownToCaptureAction(state))
            is GovernmentIdAnalyzeWorker.Output.Back -> action(update = ReviewBarcodeCaptureAction(state, output))
          }
        }
        // Applies only while the button is hidden. If nothing is captured within 8 seconds, manual
        // capture is enabled. Once it is enabled the side effect is no longer rendered, and the
        // side in the key gives each side its own timer.
        if (state.manualCaptureButtonState == Screen.CameraScreen.ManualCapture.Hidden) {
          context.runningSideEffect("manual-capture-${state.currentSide}") {
            delay(MANUAL_CAPTURE_DELAY_MS)
            // The action copies the state captured at this render but keeps the live uploads.
            context.actionSink.send(action(update = EnableManualCaptureAction(state)))
          }
        }
        Screen.CameraScreen(
          side = state.currentSide,
          idClass = state.id,
          autoCapture = autoCapture,
          manualCapture = state.manualCaptureButtonState,
          countingDown = false,
          onManualCapture = ManualCaptureSender(context, this, state),
          onBack = BackToInstructionsSender(context, this),
          onCancel = CameraCanceledOutputSender(outputSink),
        )
      }
      is GovernmentIdState.CountdownToCapture -> {
        // The countdown worker's photo path becomes an AUTO capture sent to review.
        context.runningWorker(countdownCameraWorker) { output ->
          action(update = ReviewCapturedImageAction(state, output, this))
        }
        // During the countdown the capture button is hidden and its callback ignores input. Back
        // and cancel work as they do while waiting.
        Screen.CameraScreen(
          side = state.currentSide,
          idClass = state.id,
          autoCapture = autoCapture(state.currentSide, state.id, renderProps.countryCode),
          manualCapture = Screen.CameraScreen.ManualCapture.Hidden,
          countingDown = true,
          onManualCapture = CameraScreenStringListener,
          onBack = BackToInstructionsSender(context, this),
          onCancel = CameraCanceledOutputSender(outputSink),
        )
      }
      is GovernmentIdState.ReviewCapturedImage -> Screen.ReviewScreen(
        governmentId = state.idForReview,
        onAccept = CheckNextSideSender(context, this, state),
        onRetry = WaitForAutocaptureSender(context, this, state),
        onCancel = CanceledOutputSender2(outputSink),
      )
      is GovernmentIdState.Submit -> {
        // Submission waits for every upload. Each successful upload re-renders through remove, and
        // the render that sees an empty list starts the submit worker. For example, with two
        // uploads pending, submission starts only after the second Success.
        if (state.uploadingIds.isEmpty()) {
          context.runningWorker(
            submitVerificationWorkerFactory.create(renderProps.sessionToken, renderProps.verificationToken)
          ) { response ->
            when (response) {
              is SubmitVerificationWorker.Response.Success -> action(update = ResetToWaitAction)
              // Success moves to Wait to fetch the result. An error emits an output and stays in
              // Submit.
              SubmitVerificationWorker.Response.Error -> action(update = UploadErrorOutputAction)
            }
          }
        }
        Screen.SubmittingScreen
      }
      is GovernmentIdState.Wait -> {
        // Asks CheckVerificationWorker for the outcome of the submitted verification.
        context.runningWorker(
          checkVerificationWorkerFactory.create(renderProps.sessionToken, renderProps.verificationToken)
        ) { response ->
          when (response) {
            // Success and FinalFailure both finish the flow. Only Failure shows the failed screen
            // with its reason.
            CheckVerificationWorker.Response.Success -> action(update = FinishedOutputAction)
            is CheckVerificationWorker.Response.Failure -> action(update = FailedStateAction(response))
            CheckVerificationWorker.Response.FinalFailure -> action(update = FinishedOutputAction2)
            // A check error emits an output and stays in Wait.
            CheckVerificationWorker.Response.Error -> action(update = VerificationStatusErrorAction)
          }
        }
        Screen.SubmittingScreen
      }
      is GovernmentIdState.Failed -> Screen.FailedScreen(
        reason = state.reason,
        onRetry = FailedRestartOutputSender(outputSink),
        onBack = { context.actionSink.send(action(update = FinishedOutputAction3)) },
      )
    }
  }

  /**
   * The side of the uploaded photo for a side of the chosen kind of ID.
   */
  fun to(side: Id.Side): GovernmentId.Side = when (side) {
    Id.Side.Front -> GovernmentId.Side.FRONT
    Id.Side.Back -> GovernmentId.Side.BACK
    Id.Side.PassportSignature -> GovernmentId.Side.PASSPORT_SIGNATURE
  }

  /**
   * Adds [newUpload] to the uploads and moves on to the next side, or to submitting after the last.
   */
  fun checkNextSide(
    state: GovernmentIdState,
    id: Id,
    newUpload: GovernmentId?,
  ): WorkflowAction<Input, GovernmentIdState, Output> = action {
    // Wraps CheckNextSideAction in a new action, so it reads the live state when the sink applies
    // it.
    CheckNextSideAction(newUpload, state, id).invoke(this)
  }

  /**
   * Picks how a side can be captured without the user: the front by the front feed, and the back
   * of a US license or ID card by its PDF417 barcode. Any other back uses front-or-back detection,
   * and the passport signature page has no autocapture. countryCode must equal "US" exactly.
   */
  private fun autoCapture(side: Id.Side, id: Id, countryCode: String): AutoCapture = when {
    side == Id.Side.Front -> AutoCapture.Front
    side == Id.Side.Back && countryCode == "US" &&
      (id.type == Id.Type.DriversLicense || id.type == Id.Type.IdCard) -> AutoCapture.Barcode
    side == Id.Side.Back -> AutoCapture.FrontOrBack
    else -> AutoCapture.None
  }

  /**
   * No-op listener that ignores every string it is given.
   */
  internal object CameraScreenStringListener : (String) -> Unit {
      override fun invoke(it: String) {}
  }

  /**
   * Sends Canceled straight to the output sink, with no state update.
   */
  internal class CanceledOutputSender2(private val sink: Sink<GovernmentIdWorkflow.Output>) :
      () -> Unit {
      override fun invoke() {
          // Serves the review screen's close button.
          sink.send(GovernmentIdWorkflow.Output.Canceled)
      }
  }

  /**
   * Sends Canceled straight to the output sink, with no state update.
   */
  internal class CanceledOutputSender(private val sink: Sink<GovernmentIdWorkflow.Output>) :
      () -> Unit {
      override fun invoke() {
          // Serves cancel on the instructions screen, both before and during the permission
          // request.
          sink.send(GovernmentIdWorkflow.Output.Canceled)
      }
  }

  /**
   * Advances to the next remaining side, or to Submit once none are left.
   */
  internal class CheckNextSideAction(
      private val newUpload: GovernmentId?,
      private val state: GovernmentIdState,
      private val id: Id
  ) :
      (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
      /**
       * Called after permission is granted (state is RequestPermissions and newUpload is null) and
       * after a review is accepted (state is ReviewCapturedImage and newUpload is the photo).
       */
      override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
          // A null newUpload leaves the live uploadingIds unchanged, for example when there is no
          // image to add.
          val uploaded =
              newUpload?.let { action.state.uploadingIds + it } ?: action.state.uploadingIds
          // Sides come from the captured state, while uploads come from the live action state.
          val nextSide = state.remainingSides.firstOrNull()

          // With remainingSides [Back, X], the new state captures Back with remaining [X]. An empty
          // list goes to Submit.
          action.state = nextSide?.let { side ->
              GovernmentIdState.WaitForAutocapture(
                  currentSide = side,
                  uploadingIds = uploaded,
                  id = id,
                  // Manual capture is offered for the passport signature page and the back of non-US IDs
                  manualCaptureButtonState =
                  if (side == Id.Side.PassportSignature) ManualCapture.Enabled
                  else if (action.props.countryCode != "US" &&
                      side == Id.Side.Back
                  ) ManualCapture.Enabled
                  else ManualCapture.Hidden,
                  remainingSides = state.remainingSides.drop(1)
              )
          } ?: GovernmentIdState.Submit(uploadingIds = uploaded)
      }
  }

  /**
   * The captured state must be ReviewCapturedImage or the casts throw. The reviewed image becomes
   * the upload passed to checkNextSide.
   */
  internal class CheckNextSideSender(
      private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, GovernmentIdWorkflow.Screen>.RenderContext,
      private val workflow: GovernmentIdWorkflow,
      private val state: GovernmentIdState
  ) : () -> Unit {
      /**
       * Both casts read the same reviewed state captured at render. Any other state type throws
       * here.
       */
      override fun invoke() {
          context.actionSink.send(
              workflow.checkNextSide(
                  state = state,
                  id = (state as GovernmentIdState.ReviewCapturedImage).id,
                  newUpload = (state as GovernmentIdState.ReviewCapturedImage).idForReview
              )
          )
      }
  }

  /**
   * The response must be a Failure, or the cast throws ClassCastException. Its reason moves into
   * Failed state, which drops the uploads.
   */
  internal class FailedStateAction(private val response: CheckVerificationWorker.Response) :
      (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
      override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
          action.state = GovernmentIdState.Failed(
              reason = (response as CheckVerificationWorker.Response.Failure).reason
          )
      }
  }

  /**
   * Emits Finished to the parent without changing the current state.
   */
  internal object FinishedOutputAction2 :
      (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
      /**
       * Used when the check reports FinalFailure, so the parent sees the same Finished as on
       * success.
       */
      override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
          action.setOutput(GovernmentIdWorkflow.Output.Finished)
      }
  }

  /**
   * Emits Finished to the parent without changing the current state.
   */
  internal object FinishedOutputAction3 :
      (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
      /**
       * Used by back on the failed screen.
       */
      override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
          action.setOutput(GovernmentIdWorkflow.Output.Finished)
      }
  }

  /**
   * Emits Finished to the parent without changing the current state.
   */
  internal object FinishedOutputAction :
      (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
      /**
       * Used when the check reports Success.
       */
      override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
          action.setOutput(GovernmentIdWorkflow.Output.Finished)
      }
  }

  /**
   * Callback invoked with the selected Id.
   */
  internal class SelectIdClassSender(
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, GovernmentIdWorkflow.Screen>.RenderContext,
    private val workflow: GovernmentIdWorkflow,
  ) : (Id) -> Unit {
    override fun invoke(it: Id) {
      // Each call sends one action that moves to RequestPermissions for that Id.
      context.actionSink.send(workflow.action(
        update = RequestPermissionsAction(it)
      ))
    }
  }

  /**
   * Moves to the permission request for the chosen id class.
   */
  internal class RequestPermissionsAction(
    private val idClass: Id,
  ) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
      // remainingSides starts as every side of the id class, so no side counts as captured yet.
      it.state = GovernmentIdState.RequestPermissions(
        idClass = idClass,
        remainingSides = idClass.sides
      )
    }
  }

  /**
   * Emits CameraPermissionError as output and leaves the state unchanged.
   */
  internal object CameraPermissionErrorAction : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    /**
     * Used when camera permission is denied. The state stays RequestPermissions.
     */
    override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
      it.setOutput(GovernmentIdWorkflow.Output.CameraPermissionError)
    }
  }

  /**
   * Update that resets the state to a default ShowInstructions.
   */
  internal object ResetToInstructionsAction : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
      it.state = GovernmentIdState.ShowInstructions()
    }
  }

  /**
   * Invoking this sends no action and leaves the state unchanged.
   */
  internal object NoOpIdClassListener : (Id) -> Unit {
    override fun invoke(it: Id) {
    }
  }

  /**
   * Captured state must be WaitForAutocapture, or the cast throws ClassCastException.
   */
  internal class CountdownToCaptureAction(
    private val state: GovernmentIdState,
  ) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    /**
     * Side data comes from the captured state and uploads from the live state, so an upload that
     * finished between render and detection is not added back.
     */
    override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
      it.state = GovernmentIdState.CountdownToCapture(
        currentSide = state.currentSide,
        remainingSides = state.remainingSides,
        id = (state as GovernmentIdState.WaitForAutocapture).id,
        uploadingIds = it.state.uploadingIds
      )
    }
  }

  /**
   * Both casts are preconditions: state must be WaitForAutocapture and output must be Output.Back.
   */
  internal class ReviewBarcodeCaptureAction(
    private val state: GovernmentIdState,
    private val output: GovernmentIdAnalyzeWorker.Output,
  ) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    /**
     * The photo from the analyzer goes to review without a countdown. Uploads come from the live
     * state.
     */
    override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
      it.state = GovernmentIdState.ReviewCapturedImage(
        currentSide = state.currentSide,
        remainingSides = state.remainingSides,
        id = (state as GovernmentIdState.WaitForAutocapture).id,
        idForReview = (output as GovernmentIdAnalyzeWorker.Output.Back).governmentId,
        uploadingIds = it.state.uploadingIds
      )
    }
  }

  /**
   * Sent by the delayed side effect in render to show the manual capture button. The captured
   * state must be WaitForAutocapture, or the cast throws.
   */
  internal class EnableManualCaptureAction(
    private val state: GovernmentIdState,
  ) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
      // copy keeps every other field of the captured state and only enables manual capture.
      it.state = (state as GovernmentIdState.WaitForAutocapture).copy(
        manualCaptureButtonState = GovernmentIdWorkflow.Screen.CameraScreen.ManualCapture.Enabled,
        uploadingIds = it.state.uploadingIds,
      )
    }
  }

  /**
   * Handles a manual capture result using the state captured at render time.
   */
  internal class ManualCaptureSender(
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, GovernmentIdWorkflow.Screen>.RenderContext,
    private val workflow: GovernmentIdWorkflow,
    private val state: GovernmentIdState,
  ) : (String) -> Unit {
    /**
     * absolutePath is the captured image file. It becomes the filePath of the reviewed GovernmentId.
     */
    override fun invoke(absolutePath: String) {
      // The state is the one captured when this sender was rendered, so the photo is reviewed as
      // that state's current side.
      context.actionSink.send(workflow.action(
        update = ReviewManualCaptureAction(state, absolutePath, workflow)
      ))
    }
  }

  /**
   * Turns a manually taken photo into ReviewCapturedImage for the captured WaitForAutocapture
   * state. Any other state makes the cast throw.
   */
  internal class ReviewManualCaptureAction(
    private val state: GovernmentIdState,
    private val absolutePath: String,
    private val workflow: GovernmentIdWorkflow,
  ) : (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    /**
     * Builds a MANUAL GovernmentId from the file the camera wrote for the current side.
     */
    override fun invoke(it: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
      // After the first cast, state is smart-cast, so state.id.type needs no second cast.
      it.state = GovernmentIdState.ReviewCapturedImage(
        currentSide = state.currentSide,
        remainingSides = state.remainingSides,
        id = (state as GovernmentIdState.WaitForAutocapture).id,
        idForReview = GovernmentId(
          filePath = absolutePath,
          side = workflow.to(state.currentSide),
          photoType = state.id.type,
          captureMethod = GovernmentId.CaptureMethod.MANUAL,
        ),
        uploadingIds = it.state.uploadingIds
      )
    }
  }

  /**
   * Cancel handler that only emits output and sends no state change.
   */
  internal class CameraCanceledOutputSender(
    private val sink: Sink<GovernmentIdWorkflow.Output>,
  ) : () -> Unit {
    /**
     * Serves the camera screen's close button, both while waiting and during the countdown.
     */
    override fun invoke() {
      sink.send(GovernmentIdWorkflow.Output.Canceled)
    }
  }

  /**
   * Restart handler that emits Restart as output without changing state.
   */
  internal class FailedRestartOutputSender(
    private val sink: Sink<GovernmentIdWorkflow.Output>,
  ) : () -> Unit {
    /**
     * Serves retry on the failed screen, leaving it to the parent to restart the flow.
     */
    override fun invoke() {
      sink.send(GovernmentIdWorkflow.Output.Restart)
    }
  }

  /**
   * Click handler that returns to the instructions step when invoked.
   */
  internal class BackToInstructionsSender(
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, GovernmentIdWorkflow.Screen>.RenderContext,
    private val workflow: GovernmentIdWorkflow,
  ) : () -> Unit {
    /**
     * Because uploadingIds resets to empty, the upload workers for earlier sides are no longer
     * rendered.
     */
    override fun invoke() {
      context.actionSink.send(workflow.action {
        // Replaces the whole state with a new ShowInstructions built from its defaults, so nothing
        // from the current step carries over.
        state = GovernmentIdState.ShowInstructions()
      })
    }
  }

  /**
   * The state becomes whatever remove returns for governmentId, and no output is emitted.
   */
  internal class RemoveGovernmentIdAction(private val governmentId: GovernmentId) :
      (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
      override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
          // Applied to the live state, so the user stays on the same step and only the list
          // shrinks.
          action.state = action.state.remove(governmentId)
      }
  }

  /**
   * Drops all state, including uploadingIds, and restarts from a default Wait.
   */
  internal object ResetToWaitAction :
      (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
      override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
          // Used after a successful submit. Wait's check worker then runs on the next render.
          action.state = GovernmentIdState.Wait()
      }
  }

  /**
   * Sends Restart straight to the output sink, with no state update.
   */
  internal class RestartOutputSender(private val sink: Sink<GovernmentIdWorkflow.Output>) :
      () -> Unit {
      override fun invoke() {
          sink.send(GovernmentIdWorkflow.Output.Restart)
      }
  }

  /**
   * Builds the review state for an autocaptured image at output.absolutePath.
   */
  internal class ReviewCapturedImageAction(
      private val state: GovernmentIdState,
      private val output: CountdownCameraWorker.Output,
      private val workflow: GovernmentIdWorkflow
  ) :
      (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
      override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
          // uploadingIds come from the live state. The side, id and remaining sides come from the
          // captured state, which must be CountdownToCapture or the cast throws.
          action.state = GovernmentIdState.ReviewCapturedImage(
              currentSide = state.currentSide,
              uploadingIds = action.state.uploadingIds,
              id = (state as GovernmentIdState.CountdownToCapture).id,
              idForReview = GovernmentId(
                  filePath = output.absolutePath,
                  side = workflow.to(state.currentSide),
                  photoType = (state as GovernmentIdState.CountdownToCapture).id.type,
                  captureMethod = GovernmentId.CaptureMethod.AUTO
              ),
              remainingSides = state.remainingSides
          )
      }
  }

  /**
   * Only sets an error output, so the current state is left as it is.
   */
  internal object UploadErrorOutputAction :
      (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
      override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
          // Used when the submit worker fails. The state stays Submit.
          action.setOutput(GovernmentIdWorkflow.Output.Error("There was a problem uploading the ID"))
      }
  }

  /**
   * Only sets a fixed error message as output, and the state is left unchanged.
   */
  internal object UploadGovernmentIdErrorAction :
      (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
      /**
       * Used when one upload fails. The entry stays in uploadingIds.
       */
      override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
          action.setOutput(
              GovernmentIdWorkflow.Output.Error(message = "There was a problem uploading the government ID.")
          )
      }
  }

  /**
   * Only reports a fixed status-lookup error as output, and the state is left unchanged.
   */
  internal object VerificationStatusErrorAction :
      (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
      /**
       * Used when the verification check errors. The state stays Wait.
       */
      override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
          action.setOutput(
              GovernmentIdWorkflow.Output.Error(message = "There was a problem retrieving the status of the government ID verification.")
          )
      }
  }

  /**
   * Returns from review to autocapture for the same side and discards the reviewed image. The state
   * must be ReviewCapturedImage, or the cast throws.
   */
  internal class WaitForAutocaptureAction(private val state: GovernmentIdState) :
      (WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
      /**
       * Manual capture goes back to Hidden, so render starts the 8-second timer again for this
       * side.
       */
      override fun invoke(action: WorkflowAction<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
          action.state = GovernmentIdState.WaitForAutocapture(
              currentSide = state.currentSide,
              uploadingIds = action.state.uploadingIds,
              id = (state as GovernmentIdState.ReviewCapturedImage).id,
              manualCaptureButtonState = ManualCapture.Hidden,
              remainingSides = state.remainingSides
          )
      }
  }

  /**
   * Retry handler for the review screen. The captured state must be ReviewCapturedImage.
   */
  internal class WaitForAutocaptureSender(
      private val context: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, GovernmentIdWorkflow.Screen>.RenderContext,
      private val workflow: GovernmentIdWorkflow,
      private val state: GovernmentIdState
  ) :
      () -> Unit {
      override fun invoke() {
          // Wrapped in an action so that it updates the live state when the sink applies it.
          context.actionSink.send(workflow.action {
              WaitForAutocaptureAction(state).invoke(this)
          })
      }
  }
}

/**
 * 8,000 ms, that is 8 seconds of waiting for autocapture before the manual button appears.
 */
private const val MANUAL_CAPTURE_DELAY_MS = 8_000L
