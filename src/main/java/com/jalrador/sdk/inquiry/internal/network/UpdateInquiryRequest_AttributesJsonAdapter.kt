/*
 * Converts UpdateInquiryRequest.Attributes to and from a JSON object with two optional keys,
 * selectedCountryCode and acceptedPolicies. Each value goes through a nullable adapter obtained
 * from the shared Moshi instance. When reading, absent keys and explicit nulls leave the field
 * null, and unknown keys are skipped.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UpdateInquiryRequest_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateInquiryRequest.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selectedCountryCode", "acceptedPolicies")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "selectedCountryCode")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "acceptedPolicies")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateInquiryRequest.Attributes)"

  override fun fromJson(reader: JsonReader): UpdateInquiryRequest.Attributes {
    var selectedCountryCode_: String? = null
    var acceptedPolicies_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name and returns its index in options, or returns -1 without
      // consuming it, which is why the unknown branch must call skipName before skipValue. For
      // {"selectedCountryCode":"US","x":1} the x pair is dropped and acceptedPolicies stays null.
      when (reader.selectName(options)) {
        0 -> selectedCountryCode_ = nullableStringAdapter.fromJson(reader)
        1 -> acceptedPolicies_ = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateInquiryRequest.Attributes(
      selectedCountryCode = selectedCountryCode_,
      acceptedPolicies = acceptedPolicies_
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateInquiryRequest.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectedCountryCode")
    nullableStringAdapter.toJson(writer, value_.selectedCountryCode)
    writer.name("acceptedPolicies")
    nullableBooleanAdapter.toJson(writer, value_.acceptedPolicies)
    writer.endObject()
  }
}
