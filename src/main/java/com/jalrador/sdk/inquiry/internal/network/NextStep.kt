/*
 * Describes the step that the server asks the inquiry to show next, and tells Moshi how to decode
 * it. createAdapter builds a PolymorphicJsonAdapterFactory that reads the label, picks the
 * matching subclass and hands the object to that subclass's own adapter. That adapter skips the
 * label key because it does not declare it. Each subclass pairs a name with a Config holding the
 * fields its step needs, and InquiryResponse.toInquiryState later maps each subclass to an
 * InquiryState.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.document.DocumentDescription
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The step the server wants the inquiry to show next, told apart by its "type" field.
 */
sealed class NextStep {

  /**
   * This is the singleton fallback for unrecognized labels. It has no fields and no adapter of its
   * own, and toInquiryState maps it to UnsupportedStep.
   */
  object Unknown : NextStep()

  @JsonClass(generateAdapter = true)
  class Start(val name: String, val config: Config) : NextStep() {
    @JsonClass(generateAdapter = true)
    class Config(val useBiometricDisclaimer: Boolean?)
  }

  @JsonClass(generateAdapter = true)
  class CountrySelect(val name: String, val config: Config) : NextStep() {
    /**
     * countryCodes is required. selectedCountryCode may be null, and in that case toInquiryState
     * preselects the first code.
     */
    @JsonClass(generateAdapter = true)
    class Config(val countryCodes: List<String>, val selectedCountryCode: String?)
  }

  @JsonClass(generateAdapter = true)
  class Phone(val name: String, val config: Config) : NextStep() {
    @JsonClass(generateAdapter = true)
    class Config(val phoneNumber: String?)
  }

  @JsonClass(generateAdapter = true)
  class GovernmentId(val name: String, val config: Config) : NextStep() {
    @JsonClass(generateAdapter = true)
    class Config(val idClasses: List<String>)
  }

  @JsonClass(generateAdapter = true)
  class Selfie(val name: String, val config: Config) : NextStep() {
    @JsonClass(generateAdapter = true)
    class Config(val centerOnly: Boolean?, val skipStart: Boolean?)
  }

  @JsonClass(generateAdapter = true)
  class Database(val name: String, val config: Config) : NextStep() {
    @JsonClass(generateAdapter = true)
    class Config(val inputFields: List<String>?, val enabledCountryCodes: List<String>?)
  }

  @JsonClass(generateAdapter = true)
  class Document(val name: String, val config: Config) : NextStep() {
    @JsonClass(generateAdapter = true)
    class Config(val documents: List<DocumentDescription>)
  }

  @JsonClass(generateAdapter = true)
  class Ui(val name: String, val config: Config) : NextStep() {
    @JsonClass(generateAdapter = true)
    class Config(val components: List<UiComponent>)
  }

  /**
   * This is the only subtype without a config, so its adapter reads just "name".
   */
  @JsonClass(generateAdapter = true)
  class ContactSupport(val name: String) : NextStep()

  @JsonClass(generateAdapter = true)
  class Completed(val name: String, val config: Config) : NextStep() {
    @JsonClass(generateAdapter = true)
    class Config(val pictograph: Pictograph?, val customTranslations: CustomTranslations?)

    @JsonClass(generateAdapter = true)
    class CustomTranslations(
      val successTitle: String?,
      val successPrompt: String?,
      val successBtnSubmit: String?,
    )
  }

  @JsonClass(generateAdapter = true)
  class Failed(val name: String, val config: Config) : NextStep() {
    @JsonClass(generateAdapter = true)
    class Config(val pictograph: Pictograph?, val customTranslations: CustomTranslations?)

    @JsonClass(generateAdapter = true)
    class CustomTranslations(
      val failedTitle: String?,
      val failedPrompt: String?,
      val failedBtnSubmit: String?,
    )
  }

  /**
   * Moshi's enum adapter accepts only these lowercase names. Any other pictograph string fails to
   * decode and does not fall back to DEFAULT.
   */
  enum class Pictograph {
    @Json(name = "default")
    DEFAULT,

    @Json(name = "none")
    NONE,
  }

  companion object {
    /**
     * Labels must match the server's strings exactly. A label that is not in this list decodes to
     * Unknown through withDefaultValue instead of failing. A new server step therefore becomes
     * UnsupportedStep until a subtype and its label are added here.
     */
    fun createAdapter(): JsonAdapter.Factory =
      PolymorphicJsonAdapterFactory.of(NextStep::class.java, "type")
        .withDefaultValue(Unknown)
        .withSubtype(Start::class.java, "start")
        .withSubtype(CountrySelect::class.java, "country_select")
        .withSubtype(Phone::class.java, "phone_number")
        .withSubtype(GovernmentId::class.java, "government_id")
        .withSubtype(Selfie::class.java, "selfie")
        .withSubtype(Database::class.java, "database")
        .withSubtype(Document::class.java, "document")
        .withSubtype(Ui::class.java, "ui")
        .withSubtype(ContactSupport::class.java, "contact_support")
        .withSubtype(Completed::class.java, "completed")
        .withSubtype(Failed::class.java, "failed")
  }
}
