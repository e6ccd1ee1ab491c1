/*
 * Runs one inquiry as a Square Workflow state machine over InquiryState, starting from the props.
 * Each render does one of three things: runs a worker for one server call while showing the
 * loading screen, shows a screen whose callbacks send actions, or hosts a child workflow for a
 * verification step. Small updater classes turn worker responses and child outputs into actions,
 * which either set the next state, mostly copying inquiryId and sessionToken forward, or emit an
 * Output to the parent. Finished steps return to CheckNextVerification, whose server reply picks
 * the next state, until an Output ends the inquiry.
 */
package com.jalrador.sdk.inquiry.internal

import com.jalrador.sdk.inquiry.database.DatabaseWorkflow
import com.jalrador.sdk.inquiry.database.network.DatabaseVerificationWorker
import com.jalrador.sdk.inquiry.document.DocumentWorkflow
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk.inquiry.governmentid.network.GovernmentIdVerificationWorker
import com.jalrador.sdk.inquiry.internal.network.NextStep
import com.jalrador.sdk.inquiry.phone.PhoneVerificationWorker
import com.jalrador.sdk.inquiry.phone.PhoneWorkflow
import com.jalrador.sdk.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk.inquiry.selfie.network.SelfieVerificationWorker
import com.jalrador.sdk.inquiry.ui.UiWorkflow
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Runs one inquiry: creates it (or resumes it), opens a session, then shows each step the server
 * asks for until it completes or fails.
 */
internal class InquiryWorkflow @Inject constructor(
  private val createInquiryWorker: CreateInquiryWorker.Factory,
  private val inquirySessionWorker: CreateInquirySessionWorker.Factory,
  private val checkInquiryWorker: CheckInquiryWorker.Factory,
  private val updateInquiryWorker: UpdateInquiryWorker.Factory,
  private val contactSupportWorker: ContactSupportWorker.Factory,
  private val phoneWorker: PhoneVerificationWorker.Factory,
  private val phoneWorkflow: PhoneWorkflow,
  private val governmentIdWorker: GovernmentIdVerificationWorker.Factory,
  private val governmentIdWorkflow: GovernmentIdWorkflow,
  private val selfieWorker: SelfieVerificationWorker.Factory,
  private val selfieWorkflow: SelfieWorkflow,
  private val databaseWorker: DatabaseVerificationWorker.Factory,
  private val databaseWorkflow: DatabaseWorkflow,
  private val documentWorkflow: DocumentWorkflow,
  private val uiWorkflow: UiWorkflow,
) : StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>() {

  /**
   * Caller inputs. initialState reads only inquiryId and accessToken, and
   * CreateInquiryWorker.Factory reads the rest when building the create request. accessToken
   * matters only when inquiryId is also set, and templateId only when inquiryId is null.
   */
  data class Props(
    val templateId: String?,
    val inquiryId: String?,
    val referenceId: String?,
    val accountId: String?,
    val note: String?,
    val fields: Map<String, InquiryField>?,
    val environment: String,
    val accessToken: String?,
  )

  /**
   * What the parent receives when the inquiry ends. Success and Fail carry the inquiry's id,
   * attributes and relationships; the other outputs carry nothing, so they do not say which step
   * was running.
   */
  sealed class Output {
    class Success(
      val inquiryId: String,
      val attributes: InquiryAttributes,
      val relationships: InquiryRelationships,
    ) : Output()

    class Fail(
      val inquiryId: String,
      val attributes: InquiryAttributes,
      val relationships: InquiryRelationships,
    ) : Output()

    /**
     * Sent for user cancels in any step, and also for a camera permission error in the government
     * ID step.
     */
    object Cancel : Output()
    /**
     * Sent for any failed worker call and for network errors reported by the child workflows; the
     * state stays where it was.
     */
    object NetworkError : Output()
    /**
     * Produced only when inquiry creation gets a 404 or 422 reply.
     */
    object BadTemplateId : Output()
    /**
     * Produced for an unsupported step and for a camera permission error in the selfie step.
     */
    object UnknownError : Output()
  }

  /**
   * Renderings this workflow draws itself. Verification steps return their child workflow's
   * rendering instead, which is why render returns Any. The callbacks in these classes capture the
   * state of the render that built them.
   */
  sealed class Screen {
    /**
     * Shown for every state that only waits on a worker, and for UnsupportedStep.
     */
    object InitializingScreen : Screen()

    /**
     * useBiometricDisclaimer makes the start runner show the longer disclaimer text.
     */
    class StartScreen(
      val useBiometricDisclaimer: Boolean,
      val onClick: () -> Unit,
      val onCancel: () -> Unit,
    ) : Screen()

    /**
     * selectedCountryCode may be empty, in which case the runner keeps the submit button disabled.
     */
    class CountrySelectScreen(
      val countryCodes: List<String>,
      val selectedCountryCode: String,
      val onSelect: (String) -> Unit,
      val onSubmit: () -> Unit,
      val onCancel: () -> Unit,
    ) : Screen()

    /**
     * With submitting true, the runner disables the whole form. ContactSupportSubmitting builds
     * this screen with a no-op onSubmit and an empty onCancel, so nothing can be sent while the
     * request runs.
     */
    class ContactSupportScreen(
      val submitting: Boolean,
      val onSubmit: (String, String, String) -> Unit,
      val onCancel: () -> Unit,
    ) : Screen()

    /**
     * The complete and fail screens show the server's pictograph and optional custom texts, and
     * their onClick ends the inquiry with Success or Fail.
     */
    class InquiryCompleteScreen(
      val pictograph: NextStep.Pictograph,
      val customTranslations: NextStep.Completed.CustomTranslations?,
      val onClick: () -> Unit,
    ) : Screen()

    class InquiryFailScreen(
      val pictograph: NextStep.Pictograph,
      val customTranslations: NextStep.Failed.CustomTranslations?,
      val onClick: () -> Unit,
    ) : Screen()
  }

  /**
   * Chooses the first state from the props. For example, inquiryId "a" with accessToken "t"
   * resumes at CheckNextVerification("a", "t"). An inquiryId "a" without a token opens a session
   * first, and a null inquiryId creates a new inquiry even if a token is given.
   */
  override fun initialState(props: Props, snapshot: Snapshot?): InquiryState = when {
    props.inquiryId != null && props.accessToken != null ->
      InquiryState.CheckNextVerification(props.inquiryId, props.accessToken)
    props.inquiryId != null -> InquiryState.CreateInquirySession(props.inquiryId)
    else -> InquiryState.CreateInquiry
  }

  /**
   * No snapshot is saved, so if the workflow is restarted it begins again from initialState and
   * the props.
   */
  override fun snapshotState(state: InquiryState): Snapshot? = null

  /**
   * Every worker branch builds a new worker on each render and returns InitializingScreen.
   * runningWorker keeps the worker already running when doesSameWorkAs matches, so re-renders do
   * not repeat the request. Each worker emits one response, which becomes one action.
   */
  override fun render(renderProps: Props, renderState: InquiryState, context: RenderContext): Any =
    when (val state = renderState) {
      InquiryState.CreateInquiry -> {
        // On Success the flow moves on to open a session for the new id. Error and BadTemplateId
        // end the inquiry with the matching output, and the state stays CreateInquiry.
        context.runningWorker(createInquiryWorker.create(renderProps)) { response ->
          when (response) {
            is CreateInquiryWorker.Response.Success -> action(update = CreateInquirySessionUpdate(response))
            CreateInquiryWorker.Response.Error -> action(update = InquiryCreateNetworkErrorUpdate)
            CreateInquiryWorker.Response.BadTemplateId -> action(update = BadTemplateIdUpdate)
          }
        }
        Screen.InitializingScreen
      }
      is InquiryState.CreateInquirySession -> {
        // The updater receives this state as well as the response, so it can pair the known
        // inquiry id with the new session token.
        context.runningWorker(inquirySessionWorker.create(state.inquiryId)) { response ->
          when (response) {
            is CreateInquirySessionWorker.Response.Success ->
              action(update = CheckNextVerificationFromSessionUpdater(state, response))
            // A failed session opening emits NetworkError, the same output as a failed contact
            // support request.
            CreateInquirySessionWorker.Response.Error -> action(update = NetworkErrorOutputUpdater())
          }
        }
        Screen.InitializingScreen
      }
      is InquiryState.ShowStartScreen -> Screen.StartScreen(
        useBiometricDisclaimer = state.useBiometricDisclaimer,
        onClick = AcceptStartScreenActionSender(context, this, state),
        onCancel = CancelActionSender(context, this),
      )
      is InquiryState.AcceptStartScreen -> {
        // Records that the user accepted the policies. The reply already carries the next state,
        // which is set directly without going through CheckNextVerification.
        context.runningWorker(
          updateInquiryWorker.createAcceptedPoliciesWorker(state.sessionToken, state.inquiryId)
        ) { response ->
          when (response) {
            is UpdateInquiryWorker.Response.Success -> action(update = SetNextStateUpdater(response))
            // On failure NetworkError is emitted and the state stays AcceptStartScreen.
            UpdateInquiryWorker.Response.Error -> action(update = NetworkErrorOutputUpdaterTwo())
          }
        }
        Screen.InitializingScreen
      }
      is InquiryState.CreatePhoneVerification -> {
        // Creates the phone verification. Its token, together with the prefill, goes into
        // PhoneVerificationsRunning, which hosts the phone workflow.
        context.runningWorker(phoneWorker.create(state.sessionToken)) { response ->
          when (response) {
            is PhoneVerificationWorker.Response.Success ->
              action(update = StartPhoneVerificationsUpdate(state, response))
            PhoneVerificationWorker.Response.Error -> action(update = NetworkErrorOutputUpdaterThree())
          }
        }
        Screen.InitializingScreen
      }
      is InquiryState.PhoneVerificationsRunning -> context.renderChild(
        phoneWorkflow,
        PhoneWorkflow.Input(state.sessionToken, state.verificationToken, state.phonePrefill),
      ) { output ->
        when (output) {
          // Finished returns to the server check with the same ids. Canceled ends with Cancel, and
          // Error ends with NetworkError.
          PhoneWorkflow.Output.Finished -> action(update = CheckPhoneVerificationUpdate(state))
          PhoneWorkflow.Output.Canceled -> action(update = CancelOutputUpdate)
          PhoneWorkflow.Output.Error -> action(update = PhoneCheckNetworkErrorUpdate)
        }
      }
      is InquiryState.CreateGovernmentIdVerification -> {
        // This state is also reached when the government ID child asks to restart, so every pass
        // creates a new verification with a new token and country code.
        context.runningWorker(governmentIdWorker.create(state.sessionToken)) { response ->
          when (response) {
            is GovernmentIdVerificationWorker.Response.Success ->
              action(update = StartGovernmentIdVerificationsUpdate(state, response))
            GovernmentIdVerificationWorker.Response.Error -> action(update = GovernmentIdCreateNetworkErrorUpdate)
          }
        }
        Screen.InitializingScreen
      }
      is InquiryState.GovernmentIdVerificationsRunning -> context.renderChild(
        governmentIdWorkflow,
        GovernmentIdWorkflow.Input(
          state.sessionToken, state.verificationToken, state.countryCode, state.enabledIdClasses
        ),
      ) { output ->
        when (output) {
          // Finished returns to the server check with the same ids. Canceled and
          // CameraPermissionError both end the inquiry with Cancel.
          GovernmentIdWorkflow.Output.Finished -> action(update = CheckGovernmentIdVerificationUpdate(state))
          GovernmentIdWorkflow.Output.Canceled -> action(update = GovernmentIdCheckCancelUpdate)
          // Restart goes back to CreateGovernmentIdVerification with the same enabled ID classes,
          // which runs the create worker again.
          GovernmentIdWorkflow.Output.Restart -> action(update = CreateGovernmentIdVerificationUpdate(state))
          GovernmentIdWorkflow.Output.CameraPermissionError -> action(update = GovernmentIdCheckCancelUpdate)
          is GovernmentIdWorkflow.Output.Error -> action(update = GovernmentIdCheckNetworkErrorUpdate)
        }
      }
      is InquiryState.CreateSelfieVerification -> {
        // Creates the selfie verification. centerOnly and skipStart are copied into the running
        // state unchanged.
        context.runningWorker(selfieWorker.create(state.sessionToken)) { response ->
          when (response) {
            is SelfieVerificationWorker.Response.Success ->
              action(update = StartSelfieVerificationsUpdate(state, response))
            SelfieVerificationWorker.Response.Error -> action(update = SelfieCreateNetworkErrorUpdate)
          }
        }
        Screen.InitializingScreen
      }
      is InquiryState.SelfieVerificationsRunning -> context.renderChild(
        selfieWorkflow,
        if (state.centerOnly) {
          // CenterOnly and ThreePhoto take the same three values, so centerOnly only picks which
          // input type the child receives.
          SelfieWorkflow.Input.CenterOnly(state.sessionToken, state.verificationToken, state.skipStart)
        } else {
          SelfieWorkflow.Input.ThreePhoto(state.sessionToken, state.verificationToken, state.skipStart)
        },
      ) { output ->
        when (output) {
          SelfieWorkflow.Output.Canceled -> action(update = SelfieCheckCancelUpdate)
          SelfieWorkflow.Output.Finished -> action(update = CheckSelfieVerificationUpdate(state))
          SelfieWorkflow.Output.NetworkError -> action(update = SelfieCheckNetworkErrorUpdate)
          // Here a camera permission error ends with UnknownError, while the government ID step
          // reports the same case as Cancel.
          SelfieWorkflow.Output.CameraPermissionError -> action(update = SelfieCheckUnknownErrorUpdate)
        }
      }
      is InquiryState.CreateDatabaseVerification -> {
        // Creates the database verification. The country code, input fields and prefill pass
        // through to the running state for the child workflow.
        context.runningWorker(databaseWorker.create(state.sessionToken)) { response ->
          when (response) {
            is DatabaseVerificationWorker.Response.Success ->
              action(update = StartDatabaseVerificationUpdate(state, response))
            DatabaseVerificationWorker.Response.Error -> action(update = DatabaseCreateNetworkErrorUpdate)
          }
        }
        Screen.InitializingScreen
      }
      is InquiryState.DatabaseVerificationRunning -> context.renderChild(
        databaseWorkflow,
        DatabaseWorkflow.Input(
          state.sessionToken, state.verificationToken, state.countryCode, state.inputFields, state.prefill
        ),
      ) { output ->
        when (output) {
          // Finished goes back to the server check with the same ids. Canceled ends with Cancel,
          // and NetworkError ends with NetworkError.
          DatabaseWorkflow.Output.Finished -> action(update = CheckDatabaseVerificationUpdate(state))
          DatabaseWorkflow.Output.Canceled -> action(update = DatabaseCheckCancelUpdate)
          DatabaseWorkflow.Output.NetworkError -> action(update = DatabaseCheckNetworkErrorUpdate)
        }
      }
      is InquiryState.CheckNextVerification -> {
        // Every finished step returns here. On success the current state is replaced wholesale by
        // whichever InquiryState toInquiryState built from the reply.
        context.runningWorker(checkInquiryWorker.create(state.sessionToken, state.inquiryId)) { response ->
          when (response) {
            is CheckInquiryWorker.Response.Success -> action(update = CheckInquiryNextStateUpdate(response))
            // A failed check emits NetworkError, and the state stays CheckNextVerification.
            CheckInquiryWorker.Response.Error -> action(update = CheckInquiryNetworkErrorUpdate)
          }
        }
        Screen.InitializingScreen
      }
      is InquiryState.ShowSelectCountry -> Screen.CountrySelectScreen(
        countryCodes = state.countryCodes,
        selectedCountryCode = state.selectedCountryCode,
        onSelect = SelectCountryActionSender(context, this, state),
        onSubmit = SubmitCountryActionSender(context, this, state),
        onCancel = { context.actionSink.send(action(update = CancelOutputUpdaterTwo())) },
      )
      is InquiryState.UpdateCountry -> {
        // Saves the submitted country. On success the reply's next state replaces this one; on
        // failure NetworkError is emitted.
        context.runningWorker(
          updateInquiryWorker.createCountryCodeWorker(state.sessionToken, state.inquiryId, state.countryCode)
        ) { response ->
          when (response) {
            is UpdateInquiryWorker.Response.Success -> action(update = SetNextStateUpdate(response))
            UpdateInquiryWorker.Response.Error -> action(update = CountryCodeNetworkErrorUpdate)
          }
        }
        Screen.InitializingScreen
      }
      is InquiryState.ShowDocumentsUpload -> context.renderChild(
        documentWorkflow,
        DocumentWorkflow.Input(state.sessionToken, state.documents),
      ) { output ->
        when (output) {
          // Finished returns to the server check with the same ids. Canceled emits Cancel, and
          // Error emits NetworkError.
          DocumentWorkflow.Output.Finished -> action(update = CheckNextVerificationUpdater(state))
          DocumentWorkflow.Output.Canceled -> action(update = CancelOutputUpdaterTwo())
          DocumentWorkflow.Output.Error -> action(update = NetworkErrorOutputUpdaterThree())
        }
      }
      is InquiryState.UiStepRunning -> context.renderChild(
        uiWorkflow,
        UiWorkflow.Input(state.sessionToken, state.inquiryId, state.stepName, state.components),
      ) { output ->
        when (output) {
          // Written inline rather than as an updater class, with the same result as the other
          // Check updaters: only the inquiry id and session token carry on.
          UiWorkflow.Output.Finished ->
            action { this.state = InquiryState.CheckNextVerification(state.inquiryId, state.sessionToken) }
        }
      }
      is InquiryState.Complete -> Screen.InquiryCompleteScreen(
        state.pictograph, state.customTranslations, SuccessActionSender(context, this, state)
      )
      is InquiryState.Fail -> Screen.InquiryFailScreen(
        state.pictograph, state.customTranslations, FailActionSender(context, this, state)
      )
      is InquiryState.ContactSupport -> Screen.ContactSupportScreen(
        submitting = false,
        onSubmit = ContactSupportSubmitSender(context, this, state),
        onCancel = {
          context.actionSink.send(
            action { setOutput(Output.Fail(state.inquiryId, state.inquiryAttributes, state.inquiryRelationships)) }
          )
        },
      )
      is InquiryState.ContactSupportSubmitting -> {
        // The request runs while the form shows as submitting. Success ends the inquiry with Fail,
        // the same output the form's cancel sends, and failure emits NetworkError.
        context.runningWorker(
          contactSupportWorker.create(state.sessionToken, state.inquiryId, state.name, state.email, state.comment)
        ) { response ->
          when (response) {
            ContactSupportWorker.Response.Success -> action(update = FailOutputUpdater(state))
            ContactSupportWorker.Response.Error -> action(update = NetworkErrorOutputUpdater())
          }
        }
        // The no-op callbacks mean a second submit or a cancel sends nothing while the worker
        // runs.
        Screen.ContactSupportScreen(submitting = true, onSubmit = NoOpContactSupportCallback(), onCancel = {})
      }
      // No screen exists for this step, so the inquiry ends with UnknownError behind the loading
      // screen.
      InquiryState.UnsupportedStep -> {
        // A side effect under a fixed key runs once while this state stays rendered, so the action
        // is not sent from inside render on every pass.
        context.runningSideEffect("unsupported-step") {
          context.actionSink.send(action { setOutput(Output.UnknownError) })
        }
        Screen.InitializingScreen
      }
    }

  /**
   * Start button callback. Each render builds it with that render's ShowStartScreen, and invoking
   * it sends an AcceptStartScreenUpdater action.
   */
  internal class AcceptStartScreenActionSender(
      private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
      private val workflow: InquiryWorkflow,
      private val state: InquiryState
  ) : () -> Unit {
      /**
       * The state is fixed when this sender is built; later state changes are not seen.
       */
      override fun invoke() {
          context.actionSink.send(workflow.action(update = AcceptStartScreenUpdater(state)))
      }
  }

  /**
   * Moves from ShowStartScreen to AcceptStartScreen, whose render runs the policy acceptance
   * worker.
   */
  internal class AcceptStartScreenUpdater(private val state: InquiryState) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          // The captured state must be ShowStartScreen or the cast throws; its id, token and
          // biometric disclaimer flag carry over unchanged.
          updater.state =
              InquiryState.AcceptStartScreen(
                  (state as InquiryState.ShowStartScreen).inquiryId,
                  (state as InquiryState.ShowStartScreen).sessionToken,
                  (state as InquiryState.ShowStartScreen).useBiometricDisclaimer
              )
      }
  }

  /**
   * Queues a Cancel action on the render context's sink each time it is invoked.
   */
  internal class CancelActionSender(
      private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
      private val workflow: InquiryWorkflow
  ) : () -> Unit {
      /**
       * Used only as the start screen's onCancel, so the state stays ShowStartScreen when Cancel
       * goes out.
       */
      override fun invoke() {
          context.actionSink.send(workflow.action(update = CancelOutputUpdater()))
      }
  }

  /**
   * Used when the phone child reports Canceled; the state stays PhoneVerificationsRunning.
   */
  internal object CancelOutputUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {
      // Emits Cancel only, and the state is left as it was.
      updater.setOutput(InquiryWorkflow.Output.Cancel)
    }
  }

  /**
   * Emits Cancel to the parent without touching state, so any state works.
   */
  internal class CancelOutputUpdater : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          updater.setOutput(InquiryWorkflow.Output.Cancel)
      }
  }

  /**
   * Same effect as CancelOutputUpdater: emits Cancel and leaves state unchanged.
   */
  internal class CancelOutputUpdaterTwo : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          updater.setOutput(InquiryWorkflow.Output.Cancel)
      }
  }

  /**
   * Used when the government ID child reports Finished, which sends the flow back to the server
   * check.
   */
  internal class CheckGovernmentIdVerificationUpdate(private val state: InquiryState) :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {
      // Requires a GovernmentIdVerificationsRunning state, or throws ClassCastException.
      // verificationToken, countryCode and enabledIdClasses are dropped, and only the ids are kept.
      updater.setState(
        InquiryState.CheckNextVerification(
          inquiryId = (state as InquiryState.GovernmentIdVerificationsRunning).inquiryId,
          sessionToken = state.sessionToken
        )
      )
    }
  }

  /**
   * Used when a session opens. For example, inquiry "a" plus token "t" gives
   * CheckNextVerification("a", "t").
   */
  internal class CheckNextVerificationFromSessionUpdater(
      private val state: InquiryState,
      private val response: CreateInquirySessionWorker.Response
  ) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          // The inquiry id comes from the captured CreateInquirySession state and the token from a
          // Success response; anything else throws ClassCastException.
          updater.state = InquiryState.CheckNextVerification((state as InquiryState.CreateInquirySession).inquiryId, (response as CreateInquirySessionWorker.Response.Success).sessionToken)
      }
  }

  /**
   * Used when the documents child reports Finished, which sends the flow back to the server check.
   */
  internal class CheckNextVerificationUpdater(private val state: InquiryState) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          // Throws ClassCastException unless the captured state is ShowDocumentsUpload; the inquiry
          // id and session token carry over.
          updater.state = InquiryState.CheckNextVerification((state as InquiryState.ShowDocumentsUpload).inquiryId, (state as InquiryState.ShowDocumentsUpload).sessionToken)
      }
  }

  /**
   * Used when the phone child reports Finished, which sends the flow back to the server check.
   */
  internal class CheckPhoneVerificationUpdate(private val state: InquiryState) :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {
      // Requires a PhoneVerificationsRunning state, or throws ClassCastException. The verification
      // token and phone prefill are dropped, and only the ids are kept.
      updater.setState(
        InquiryState.CheckNextVerification(
          inquiryId = (state as InquiryState.PhoneVerificationsRunning).inquiryId,
          sessionToken = state.sessionToken
        )
      )
    }
  }

  /**
   * Bound to the contact support form's submit button; the runner calls it only after the name and
   * email pass its checks.
   */
  internal class ContactSupportSubmitSender(
      private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
      private val workflow: InquiryWorkflow,
      private val state: InquiryState
  ) : (String, String, String) -> Unit {
      /**
       * Arguments arrive as name, email, comment and are passed on in that order; swapping them
       * mislabels fields.
       */
      override fun invoke(name: String, email: String, comment: String) {
          context.actionSink.send(workflow.action(update = ContactSupportSubmittingUpdater(state, name, email, comment)))
      }
  }

  /**
   * Moves from ContactSupport to ContactSupportSubmitting, whose render starts the contact support
   * worker with these values.
   */
  internal class ContactSupportSubmittingUpdater(private val state: InquiryState, private val name: String, private val email: String, private val comment: String) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          // Copies id, attributes, session token and relationships from the captured ContactSupport
          // state and adds the submitted fields; any other state throws ClassCastException.
          updater.state =
              InquiryState.ContactSupportSubmitting(
                  (state as InquiryState.ContactSupport).inquiryId,
                  (state as InquiryState.ContactSupport).inquiryAttributes,
                  (state as InquiryState.ContactSupport).sessionToken,
                  name,
                  email,
                  comment,
                  (state as InquiryState.ContactSupport).inquiryRelationships
              )
      }
  }

  /**
   * Used when saving the chosen country fails; the state stays UpdateCountry.
   */
  internal object CountryCodeNetworkErrorUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {
      // Reports NetworkError to the parent and leaves the current state unchanged.
      updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
  }

  /**
   * Used when the government ID child asks to restart, so that a new verification is created.
   */
  internal class CreateGovernmentIdVerificationUpdate(
    private val state: InquiryState
  ) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {
      // Requires a GovernmentIdVerificationsRunning state, or throws ClassCastException. It goes
      // back to the create step, dropping the token and countryCode but keeping enabledIdClasses.
      updater.setState(
        InquiryState.CreateGovernmentIdVerification(
          inquiryId = (state as InquiryState.GovernmentIdVerificationsRunning).inquiryId,
          sessionToken = state.sessionToken,
          enabledIdClasses = state.enabledIdClasses
        )
      )
    }
  }

  /**
   * Bound to the fail screen's button, so tapping it ends the inquiry with the Fail output.
   */
  internal class FailActionSender(
      private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
      private val workflow: InquiryWorkflow,
      private val state: InquiryState
  ) : () -> Unit {
      /**
       * Uses FailOutputUpdaterTwo, so the captured state must be Fail, not ContactSupportSubmitting.
       */
      override fun invoke() {
          context.actionSink.send(workflow.action(update = FailOutputUpdaterTwo(state)))
      }
  }

  /**
   * Used when the contact support request succeeds; the inquiry then ends as failed.
   */
  internal class FailOutputUpdater(private val state: InquiryState) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          // Expects the captured state to be ContactSupportSubmitting, else ClassCastException;
          // emits Fail with its id, attributes and relationships, dropping the form fields.
          updater.setOutput(
              InquiryWorkflow.Output.Fail(
                  (state as InquiryState.ContactSupportSubmitting).inquiryId,
                  (state as InquiryState.ContactSupportSubmitting).inquiryAttributes,
                  (state as InquiryState.ContactSupportSubmitting).inquiryRelationships
              )
          )
      }
  }

  /**
   * Used by FailActionSender for the fail screen's button.
   */
  internal class FailOutputUpdaterTwo(private val state: InquiryState) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          // Like FailOutputUpdater but expects the captured state to be Fail; any other state throws
          // ClassCastException.
          updater.setOutput(
              InquiryWorkflow.Output.Fail(
                  (state as InquiryState.Fail).inquiryId,
                  (state as InquiryState.Fail).inquiryAttributes,
                  (state as InquiryState.Fail).inquiryRelationships
              )
          )
      }
  }

  /**
   * Shared by the government ID child's Canceled and CameraPermissionError outputs.
   */
  internal object GovernmentIdCheckCancelUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {
      // Emits Cancel only, and no state change goes with it.
      updater.setOutput(InquiryWorkflow.Output.Cancel)
    }
  }

  /**
   * Used when the government ID child reports Error; the contents of that error are not read.
   */
  internal object GovernmentIdCheckNetworkErrorUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {
      // Reports NetworkError to the parent and leaves the current state unchanged.
      updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
  }

  /**
   * Used when creating the government ID verification fails; the state stays
   * CreateGovernmentIdVerification.
   */
  internal object GovernmentIdCreateNetworkErrorUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {
      // Reports NetworkError to the parent and leaves the current state unchanged.
      updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
  }

  /**
   * Expects a Success response, since the cast throws otherwise, and moves to creating a session for
   * its inquiry id.
   */
  private class CreateInquirySessionUpdate(private val response: CreateInquiryWorker.Response) :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    /**
     * For example, Success("a") gives CreateInquirySession("a").
     */
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      updater.state = InquiryState.CreateInquirySession(
        (response as CreateInquiryWorker.Response.Success).inquiryId
      )
    }
  }

  /**
   * Ends with NetworkError as output and leaves the state unchanged.
   */
  private object InquiryCreateNetworkErrorUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
  }

  /**
   * Emits BadTemplateId as output and leaves the state as it was.
   */
  private object BadTemplateIdUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      updater.setOutput(InquiryWorkflow.Output.BadTemplateId)
    }
  }

  /**
   * Used when the selfie create worker succeeds.
   */
  private class StartSelfieVerificationsUpdate(
    private val state: InquiryState,
    private val response: SelfieVerificationWorker.Response
  ) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      // Both the state and the response must match their cast types, or this throws. The id, session
      // token, centerOnly and skipStart carry over, and the new verification token is added.
      updater.state = InquiryState.SelfieVerificationsRunning(
        (state as InquiryState.CreateSelfieVerification).inquiryId,
        (state as InquiryState.CreateSelfieVerification).sessionToken,
        (response as SelfieVerificationWorker.Response.Success).verificationToken,
        (state as InquiryState.CreateSelfieVerification).centerOnly,
        (state as InquiryState.CreateSelfieVerification).skipStart
      )
    }
  }

  /**
   * Reports NetworkError as output without changing the current state.
   */
  private object SelfieCreateNetworkErrorUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
  }

  /**
   * Emits Cancel as output, and the state stays whatever it was before.
   */
  private object SelfieCheckCancelUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      updater.setOutput(InquiryWorkflow.Output.Cancel)
    }
  }

  /**
   * Used when the selfie child reports Finished.
   */
  private class CheckSelfieVerificationUpdate(private val state: InquiryState) :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      // Requires SelfieVerificationsRunning state. Only the inquiry id and session token carry on;
      // the verification token and selfie flags are dropped.
      updater.state = InquiryState.CheckNextVerification(
        (state as InquiryState.SelfieVerificationsRunning).inquiryId,
        (state as InquiryState.SelfieVerificationsRunning).sessionToken
      )
    }
  }

  /**
   * Emits NetworkError as output and leaves the state untouched.
   */
  private object SelfieCheckNetworkErrorUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
  }

  /**
   * Emits UnknownError as output and leaves the state untouched.
   */
  private object SelfieCheckUnknownErrorUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      updater.setOutput(InquiryWorkflow.Output.UnknownError)
    }
  }

  /**
   * Used when the database create worker succeeds.
   */
  private class StartDatabaseVerificationUpdate(
    private val state: InquiryState,
    private val response: DatabaseVerificationWorker.Response
  ) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      // Requires CreateDatabaseVerification state and a Success response, or the casts throw.
      // Country code, input fields and prefill pass through unchanged, and only the verification
      // token comes from the response.
      updater.state = InquiryState.DatabaseVerificationRunning(
        (state as InquiryState.CreateDatabaseVerification).inquiryId,
        (state as InquiryState.CreateDatabaseVerification).sessionToken,
        (response as DatabaseVerificationWorker.Response.Success).verificationToken,
        (state as InquiryState.CreateDatabaseVerification).countryCode,
        (state as InquiryState.CreateDatabaseVerification).inputFields,
        (state as InquiryState.CreateDatabaseVerification).prefill
      )
    }
  }

  /**
   * Emits NetworkError as output, and the state is not changed here.
   */
  private object DatabaseCreateNetworkErrorUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
  }

  /**
   * Used when the database child reports Finished.
   */
  private class CheckDatabaseVerificationUpdate(private val state: InquiryState) :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      // Requires DatabaseVerificationRunning state. Only the inquiry id and session token survive
      // into the next verification check.
      updater.state = InquiryState.CheckNextVerification(
        (state as InquiryState.DatabaseVerificationRunning).inquiryId,
        (state as InquiryState.DatabaseVerificationRunning).sessionToken
      )
    }
  }

  /**
   * Emits Cancel as output and leaves the current state untouched.
   */
  private object DatabaseCheckCancelUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      updater.setOutput(InquiryWorkflow.Output.Cancel)
    }
  }

  /**
   * Emits NetworkError as output and leaves the state untouched.
   */
  private object DatabaseCheckNetworkErrorUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
  }

  /**
   * Used when the server check succeeds; the state built from the reply is used exactly as given.
   */
  private class CheckInquiryNextStateUpdate(
    private val response: CheckInquiryWorker.Response
  ) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      // The next state comes wholly from the Success response, and any other response throws here.
      updater.state = (response as CheckInquiryWorker.Response.Success).nextState
    }
  }

  /**
   * Emits NetworkError as output, and the state is not changed here.
   */
  private object CheckInquiryNetworkErrorUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
  }

  /**
   * Each render builds a new sender holding that render's ShowSelectCountry, so every pick copies
   * the latest state. For example, picking "DE" and then "FR" leaves selectedCountryCode as "FR".
   */
  private class SelectCountryActionSender(
    private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
    private val workflow: InquiryWorkflow,
    private val state: InquiryState
  ) : (String) -> Unit {
    /**
     * Called with the picked country code; the state captured when this was built is the one that
     * gets copied.
     */
    override fun invoke(countryCode: String) {
      // The updater is wrapped in an action lambda instead of being passed as update; both ways
      // run it against the action's updater.
      context.actionSink.send(workflow.action { SelectCountryUpdate(state, countryCode).invoke(this) })
    }
  }

  private class SelectCountryUpdate(
    private val state: InquiryState,
    private val countryCode: String
  ) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      // Only the selected country changes, and copy keeps every other ShowSelectCountry field as it
      // was.
      updater.state = (state as InquiryState.ShowSelectCountry).copy(selectedCountryCode = countryCode)
    }
  }

  /**
   * Bound to the submit button, which the runner enables only once a country is selected.
   */
  private class SubmitCountryActionSender(
    private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
    private val workflow: InquiryWorkflow,
    private val state: InquiryState
  ) : () -> Unit {
    /**
     * Takes no argument, so the country sent is the one already held in the captured state.
     */
    override fun invoke() {
      // Uses the same lambda wrapping as the select sender.
      context.actionSink.send(workflow.action { SubmitCountryUpdate(state).invoke(this) })
    }
  }

  private class SubmitCountryUpdate(private val state: InquiryState) :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
      // Requires ShowSelectCountry state. The stored selectedCountryCode is passed on as is, and no
      // new value is taken here.
      updater.state = InquiryState.UpdateCountry(
        (state as InquiryState.ShowSelectCountry).inquiryId,
        (state as InquiryState.ShowSelectCountry).sessionToken,
        (state as InquiryState.ShowSelectCountry).selectedCountryCode
      )
    }
  }

  /**
   * Emits NetworkError to the parent; the state is left as it was.
   */
  internal class NetworkErrorOutputUpdater : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      /**
       * Used for a failed session opening and for a failed contact support request.
       */
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          updater.setOutput(InquiryWorkflow.Output.NetworkError)
      }
  }

  /**
   * Third identical NetworkError emitter; state is unchanged, so it applies from any state.
   */
  internal class NetworkErrorOutputUpdaterThree : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      /**
       * Used for a failed phone verification creation and for a documents Error.
       */
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          updater.setOutput(InquiryWorkflow.Output.NetworkError)
      }
  }

  /**
   * Same as NetworkErrorOutputUpdater: emits NetworkError and does not change the state.
   */
  internal class NetworkErrorOutputUpdaterTwo : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      /**
       * Used when accepting the start screen policies fails.
       */
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          updater.setOutput(InquiryWorkflow.Output.NetworkError)
      }
  }

  /** Contact support callback that ignores the submitted name, email and comment. */
  internal class NoOpContactSupportCallback : (String, String, String) -> Unit {
      /**
       * Has the same function type as ContactSupportSubmitSender but sends nothing.
       */
      override fun invoke(name: String, email: String, comment: String) {}
  }

  /**
   * Changes neither state nor output, so applying it has no effect.
   */
  internal object NoOpUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {}
  }

  /**
   * Used when the phone child reports Error; the state stays PhoneVerificationsRunning.
   */
  internal object PhoneCheckNetworkErrorUpdate :
    (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {
      // Reports NetworkError to the parent and leaves the current state unchanged.
      updater.setOutput(InquiryWorkflow.Output.NetworkError)
    }
  }

  /**
   * Used for the country update reply. SetNextStateUpdater does the same for the policy reply, but
   * assigns the state property instead of calling setState.
   */
  internal class SetNextStateUpdate(
    private val response: UpdateInquiryWorker.Response
  ) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {
      // Must be given a Success response; an Error response throws ClassCastException here.
      val nextState = (response as UpdateInquiryWorker.Response.Success).nextState
      // setState is the private helper at the end of this file, and it only assigns updater.state.
      updater.setState(nextState)
    }
  }

  internal class SetNextStateUpdater(private val response: UpdateInquiryWorker.Response) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          // Throws ClassCastException unless the response is Success, so use it only for that case.
          updater.state = (response as UpdateInquiryWorker.Response.Success).nextState
      }
  }

  /**
   * Used when the government ID create worker succeeds. The country code that worker defaulted to
   * US when missing is carried on here.
   */
  internal class StartGovernmentIdVerificationsUpdate(
    private val state: InquiryState,
    private val response: GovernmentIdVerificationWorker.Response
  ) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {
      // Requires a CreateGovernmentIdVerification state and a Success response, or throws
      // ClassCastException. verificationToken and countryCode come from the response, while
      // inquiryId, sessionToken and enabledIdClasses carry over from the state.
      updater.setState(
        InquiryState.GovernmentIdVerificationsRunning(
          inquiryId = (state as InquiryState.CreateGovernmentIdVerification).inquiryId,
          sessionToken = state.sessionToken,
          verificationToken =
            (response as GovernmentIdVerificationWorker.Response.Success).verificationToken,
          countryCode =
            (response as GovernmentIdVerificationWorker.Response.Success).countryCode,
          enabledIdClasses = state.enabledIdClasses
        )
      )
    }
  }

  /**
   * Used when the phone create worker succeeds.
   */
  internal class StartPhoneVerificationsUpdate(
    private val state: InquiryState,
    private val response: PhoneVerificationWorker.Response
  ) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
    override fun invoke(
      updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater
    ) {
      // Requires a CreatePhoneVerification state and a Success response, or throws
      // ClassCastException. inquiryId, sessionToken and phonePrefill carry over, and only
      // verificationToken comes from the response.
      updater.setState(
        InquiryState.PhoneVerificationsRunning(
          inquiryId = (state as InquiryState.CreatePhoneVerification).inquiryId,
          sessionToken = state.sessionToken,
          verificationToken =
            (response as PhoneVerificationWorker.Response.Success).verificationToken,
          phonePrefill = state.phonePrefill
        )
      )
    }
  }

  /**
   * Uses the state captured at construction, not whatever state is current when invoked.
   */
  internal class SuccessActionSender(
      private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output, Any>.RenderContext,
      private val workflow: InquiryWorkflow,
      private val state: InquiryState
  ) : () -> Unit {
      /**
       * Bound to the complete screen's button, so tapping it ends the inquiry with the Success
       * output.
       */
      override fun invoke() {
          context.actionSink.send(workflow.action(update = SuccessOutputUpdater(state)))
      }
  }

  /**
   * Used by SuccessActionSender for the complete screen.
   */
  internal class SuccessOutputUpdater(private val state: InquiryState) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) -> Unit {
      override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryWorkflow.Output>.Updater) {
          // Requires the captured state to be Complete, else ClassCastException; its id, attributes
          // and relationships become the Success output.
          updater.setOutput(InquiryWorkflow.Output.Success(
              (state as InquiryState.Complete).inquiryId,
              (state as InquiryState.Complete).inquiryAttributes,
              (state as InquiryState.Complete).inquiryRelationships
          ))
      }
  }
}

/**
 * Assigns the updater's state through a call, with the same effect as setting updater.state
 * directly; it is private to this file.
 */
private fun <PropsT, StateT, OutputT> WorkflowAction<PropsT, StateT, OutputT>.Updater.setState(state: StateT) {
  this.state = state
}
