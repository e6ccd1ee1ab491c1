/*
 * Reads and writes a SubmitConfirmationCodeResponse as a JSON object holding one "data" object,
 * which it hands to a Data adapter obtained from Moshi at construction. fromJson walks every key,
 * keeps the "data" value and skips any other key, and only checks at the end that "data" was
 * found. A body like {"data":{"attributes":{"status":"x"}}} passes through this adapter, then the
 * Data adapter, then the Attributes adapter.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubmitConfirmationCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitConfirmationCodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SubmitConfirmationCodeResponse.Data> =
      moshi.adapter(SubmitConfirmationCodeResponse.Data::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SubmitConfirmationCodeResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SubmitConfirmationCodeResponse {
    var data: SubmitConfirmationCodeResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "data" and -1 for any key not in options. A repeated "data" key
      // overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves data null, and missingProperty throws here. An explicit JSON null
    // already threw in the loop through unexpectedNull.
    return SubmitConfirmationCodeResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitConfirmationCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
