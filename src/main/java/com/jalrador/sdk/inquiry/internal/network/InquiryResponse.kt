/*
 * Models the inquiry JSON body that the service returns, and turns it into the InquiryState that
 * the SDK acts on. Moshi fills the nested Data, Attributes, Relationships and Verifications
 * classes. toInquiryState then copies the status and reference id into InquiryAttributes, flattens
 * the verification list into InquiryRelationships, and picks a state from the polymorphic
 * nextStep. The body does not hold the session token, so the caller must pass it in.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.governmentid.network.Id
import com.jalrador.sdk.inquiry.internal.InquiryAttributes
import com.jalrador.sdk.inquiry.internal.InquiryRelationships
import com.jalrador.sdk.inquiry.internal.InquiryState
import com.jalrador.sdk.inquiry.internal.InquiryVerification
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class InquiryResponse(val data: Data) {
  @JsonClass(generateAdapter = true)
  class Data(val id: String, val attributes: Attributes, val relationships: Relationships?)

  @JsonClass(generateAdapter = true)
  class Attributes(val status: String, val referenceId: String?, val nextStep: NextStep)

  @JsonClass(generateAdapter = true)
  class Relationships(val verifications: Verifications?)

  @JsonClass(generateAdapter = true)
  class Verifications(val data: List<InquiryVerification>)

  /**
   * The state that shows the inquiry's next step.
   */
  fun toInquiryState(sessionToken: String): InquiryState {
    val inquiryId = data.id
    val attributes = InquiryAttributes(data.attributes.status, data.attributes.referenceId)
    /**
     * A missing relationships object, a missing verifications object or a null chain all become an
     * empty list, so the states never receive null here.
     */
    val relationships = InquiryRelationships(data.relationships?.verifications?.data.orEmpty())
    /**
     * Each branch replaces unset optional config with a fixed default. Null Booleans become false.
     * For a country select with countryCodes ["DE","FR"] and no selectedCountryCode, "DE" is
     * preselected, and an empty list gives "". A database step whose enabledCountryCodes is null
     * or empty uses "US". Id classes for which Id.fromKey returns null are dropped. A null
     * pictograph becomes DEFAULT. Only ContactSupport, Complete and Fail receive the attributes
     * and relationships.
     */
    return when (val step = data.attributes.nextStep) {
      is NextStep.Start -> InquiryState.ShowStartScreen(
        inquiryId, sessionToken, step.config.useBiometricDisclaimer ?: false
      )
      is NextStep.CountrySelect -> InquiryState.ShowSelectCountry(
        inquiryId,
        sessionToken,
        step.config.countryCodes,
        step.config.selectedCountryCode ?: step.config.countryCodes.firstOrNull().orEmpty(),
      )
      is NextStep.Phone -> InquiryState.CreatePhoneVerification(inquiryId, sessionToken, step.config.phoneNumber)
      is NextStep.GovernmentId -> InquiryState.CreateGovernmentIdVerification(
        inquiryId, sessionToken, step.config.idClasses.mapNotNull { Id.fromKey(it) }
      )
      is NextStep.Selfie -> InquiryState.CreateSelfieVerification(
        inquiryId, sessionToken, step.config.centerOnly ?: false, step.config.skipStart ?: false
      )
      is NextStep.Database -> InquiryState.CreateDatabaseVerification(
        inquiryId,
        sessionToken,
        step.config.enabledCountryCodes?.firstOrNull() ?: "US",
        step.config.inputFields.orEmpty(),
        emptyMap(),
      )
      is NextStep.Document -> InquiryState.ShowDocumentsUpload(inquiryId, sessionToken, step.config.documents)
      is NextStep.ContactSupport -> InquiryState.ContactSupport(inquiryId, attributes, sessionToken, relationships)
      is NextStep.Completed -> InquiryState.Complete(
        inquiryId, attributes, relationships,
        step.config.pictograph ?: NextStep.Pictograph.DEFAULT, step.config.customTranslations,
      )
      is NextStep.Failed -> InquiryState.Fail(
        inquiryId, attributes, relationships,
        step.config.pictograph ?: NextStep.Pictograph.DEFAULT, step.config.customTranslations,
      )
      is NextStep.Ui -> InquiryState.UiStepRunning(inquiryId, sessionToken, step.name, step.config.components)
      // A step with an unrecognized type label decodes to Unknown and ends up here. The when
      // covers a sealed type and has no else branch, so a new NextStep subtype will not compile
      // until it has a branch of its own.
      NextStep.Unknown -> InquiryState.UnsupportedStep
    }
  }
}
