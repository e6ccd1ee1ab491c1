/*
 * Converts GenerateConfirmationCodeRequest to and from an object whose required data key holds the
 * nested Data, delegating to the Data adapter from Moshi. Writing produces {"data":{...}}, with
 * the inner content decided by that adapter.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenerateConfirmationCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GenerateConfirmationCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val generateConfirmationCodeRequestDataAdapter: JsonAdapter<GenerateConfirmationCodeRequest.Data> = moshi.adapter(GenerateConfirmationCodeRequest.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(GenerateConfirmationCodeRequest)"

  override fun fromJson(reader: JsonReader): GenerateConfirmationCodeRequest {
    var data_: GenerateConfirmationCodeRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null and absent data are both rejected, here and after endObject respectively, with a
        // JsonDataException naming the reader's path.
        0 -> data_ = generateConfirmationCodeRequestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown keys are skipped name and value alike, since selectName leaves the name
          // unconsumed when it returns -1.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GenerateConfirmationCodeRequest(
      data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenerateConfirmationCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    generateConfirmationCodeRequestDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
