/*
 * Decodes and encodes InquiryResponse.Attributes, which holds the inquiry status, an optional
 * reference id and the next step. All three delegate adapters come from the Moshi instance passed
 * in, so the way nextStep is read depends on what that Moshi has registered for NextStep. Fields
 * are collected in any order, and the required ones are checked only after endObject.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.governmentid.network.Id
import com.jalrador.sdk.inquiry.internal.InquiryAttributes
import com.jalrador.sdk.inquiry.internal.InquiryRelationships
import com.jalrador.sdk.inquiry.internal.InquiryState
import com.jalrador.sdk.inquiry.internal.InquiryVerification
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InquiryResponse_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<InquiryResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "referenceId", "nextStep")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * It handles the same String type as stringAdapter, but it is kept separate because referenceId
   * accepts null while status does not.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referenceId")

  private val nextStepAdapter: JsonAdapter<NextStep> = moshi.adapter(NextStep::class.java, emptySet(), "nextStep")

  override fun toString(): String = "GeneratedJsonAdapter(InquiryResponse.Attributes)"

  override fun fromJson(reader: JsonReader): InquiryResponse.Attributes {
    var status_: String? = null
    var referenceId_: String? = null
    var nextStep_: NextStep? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        // A JSON null and an absent key both leave referenceId null. A null status or nextStep
        // throws unexpectedNull instead.
        1 -> referenceId_ = nullableStringAdapter.fromJson(reader)
        2 -> nextStep_ = nextStepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextStep", "nextStep", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"pending","nextStep":{...}} with no referenceId gives referenceId
    // null, while leaving out "status" throws missingProperty for status.
    return InquiryResponse.Attributes(
      status = status_ ?: throw Util.missingProperty("status", "status", reader),
      referenceId = referenceId_,
      nextStep = nextStep_ ?: throw Util.missingProperty("nextStep", "nextStep", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InquiryResponse.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("referenceId")
    nullableStringAdapter.toJson(writer, value_.referenceId)
    writer.name("nextStep")
    nextStepAdapter.toJson(writer, value_.nextStep)
    writer.endObject()
  }
}
