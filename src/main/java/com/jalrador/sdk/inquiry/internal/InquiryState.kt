/*
 * Every state of InquiryWorkflow, sealed so that its render can match all of them. Most
 * verification steps come as a pair: a Create state whose render runs a worker for the server
 * call, then a Running state that hosts the step's child workflow using the token that call
 * returned. inquiryId and sessionToken are copied from state to state, and finished steps return
 * to CheckNextVerification, whose server reply yields the next state.
 */
package com.jalrador.sdk.inquiry.internal

import com.jalrador.sdk.inquiry.document.DocumentDescription
import com.jalrador.sdk.inquiry.governmentid.network.Id
import com.jalrador.sdk.inquiry.internal.network.NextStep
import com.jalrador.sdk.inquiry.ui.network.UiComponent

internal sealed class InquiryState {

  /**
   * Start state when the props give no inquiry id; its render creates the inquiry from the
   * template.
   */
  object CreateInquiry : InquiryState()

  /**
   * Has an inquiry but no session token yet; its render opens a session.
   */
  data class CreateInquirySession(val inquiryId: String) : InquiryState()

  /**
   * Also the start state when the props give both an inquiry id and an access token.
   */
  data class CheckNextVerification(val inquiryId: String, val sessionToken: String) : InquiryState()

  data class ShowStartScreen(
    val inquiryId: String,
    val sessionToken: String,
    val useBiometricDisclaimer: Boolean,
  ) : InquiryState()

  /**
   * Same fields as ShowStartScreen. Its render sends the policy acceptance, and the reply gives
   * the next state.
   */
  data class AcceptStartScreen(
    val inquiryId: String,
    val sessionToken: String,
    val useBiometricDisclaimer: Boolean,
  ) : InquiryState()

  /**
   * selectedCountryCode may be empty, meaning nothing is picked yet; each pick replaces it by
   * copy.
   */
  data class ShowSelectCountry(
    val inquiryId: String,
    val sessionToken: String,
    val countryCodes: List<String>,
    val selectedCountryCode: String,
  ) : InquiryState()

  data class UpdateCountry(
    val inquiryId: String,
    val sessionToken: String,
    val countryCode: String,
  ) : InquiryState()

  /**
   * phonePrefill may be null and is passed to the phone workflow unchanged.
   */
  data class CreatePhoneVerification(
    val inquiryId: String,
    val sessionToken: String,
    val phonePrefill: String?,
  ) : InquiryState()

  data class PhoneVerificationsRunning(
    val inquiryId: String,
    val sessionToken: String,
    val verificationToken: String,
    val phonePrefill: String?,
  ) : InquiryState()

  /**
   * enabledIdClasses is carried into the running state and back again when the child asks to
   * restart.
   */
  data class CreateGovernmentIdVerification(
    val inquiryId: String,
    val sessionToken: String,
    val enabledIdClasses: List<Id>,
  ) : InquiryState()

  /**
   * countryCode comes from the create reply, which falls back to US when the server sends none.
   */
  data class GovernmentIdVerificationsRunning(
    val inquiryId: String,
    val sessionToken: String,
    val verificationToken: String,
    val countryCode: String,
    val enabledIdClasses: List<Id>,
  ) : InquiryState()

  /**
   * centerOnly picks the child workflow's input type, and skipStart is passed through unchanged.
   */
  data class CreateSelfieVerification(
    val inquiryId: String,
    val sessionToken: String,
    val centerOnly: Boolean,
    val skipStart: Boolean,
  ) : InquiryState()

  data class SelfieVerificationsRunning(
    val inquiryId: String,
    val sessionToken: String,
    val verificationToken: String,
    val centerOnly: Boolean,
    val skipStart: Boolean,
  ) : InquiryState()

  data class CreateDatabaseVerification(
    val inquiryId: String,
    val sessionToken: String,
    val countryCode: String,
    val inputFields: List<String>,
    val prefill: Map<String, String>,
  ) : InquiryState()

  data class DatabaseVerificationRunning(
    val inquiryId: String,
    val sessionToken: String,
    val verificationToken: String,
    val countryCode: String,
    val inputFields: List<String>,
    val prefill: Map<String, String>,
  ) : InquiryState()

  data class ShowDocumentsUpload(
    val inquiryId: String,
    val sessionToken: String,
    val documents: List<DocumentDescription>,
  ) : InquiryState()

  data class UiStepRunning(
    val inquiryId: String,
    val sessionToken: String,
    val stepName: String,
    val components: List<UiComponent>,
  ) : InquiryState()

  /**
   * Complete, Fail and the two contact support states are plain classes, so two instances with
   * equal fields are still not equal.
   */
  class Complete(
    val inquiryId: String,
    val inquiryAttributes: InquiryAttributes,
    val inquiryRelationships: InquiryRelationships,
    val pictograph: NextStep.Pictograph,
    val customTranslations: NextStep.Completed.CustomTranslations?,
  ) : InquiryState()

  class Fail(
    val inquiryId: String,
    val inquiryAttributes: InquiryAttributes,
    val inquiryRelationships: InquiryRelationships,
    val pictograph: NextStep.Pictograph,
    val customTranslations: NextStep.Failed.CustomTranslations?,
  ) : InquiryState()

  class ContactSupport(
    val inquiryId: String,
    val inquiryAttributes: InquiryAttributes,
    val sessionToken: String,
    val inquiryRelationships: InquiryRelationships,
  ) : InquiryState()

  /**
   * Holds the form values while the contact support worker sends them.
   */
  class ContactSupportSubmitting(
    val inquiryId: String,
    val inquiryAttributes: InquiryAttributes,
    val sessionToken: String,
    val name: String,
    val email: String,
    val comment: String,
    val inquiryRelationships: InquiryRelationships,
  ) : InquiryState()

  /**
   * The server asked for a step this component cannot show.
   */
  object UnsupportedStep : InquiryState()
}
