/*
 * Reads and writes SubmitConfirmationCodeRequest.Attributes as {"confirmationCode": "..."}, using
 * Moshi's String adapter for the value. The field is required and must not be null, and any other
 * names are skipped.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitConfirmationCodeRequest_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitConfirmationCodeRequest.Attributes>() {
  /**
   * Index 0 in selectName stands for "confirmationCode"; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("confirmationCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "confirmationCode")

  override fun toString(): String = "GeneratedJsonAdapter(SubmitConfirmationCodeRequest.Attributes)"

  override fun fromJson(reader: JsonReader): SubmitConfirmationCodeRequest.Attributes {
    var confirmationCode_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once. If the key repeats, the last value is kept.
        0 -> confirmationCode_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmationCode", "confirmationCode", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is detected only after endObject, so any trailing unknown fields are consumed
    // first.
    return SubmitConfirmationCodeRequest.Attributes(
      confirmationCode = confirmationCode_ ?: throw Util.missingProperty("confirmationCode", "confirmationCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitConfirmationCodeRequest.Attributes?) {
    // A null value is refused here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmationCode")
    stringAdapter.toJson(writer, value_.confirmationCode)
    writer.endObject()
  }
}
