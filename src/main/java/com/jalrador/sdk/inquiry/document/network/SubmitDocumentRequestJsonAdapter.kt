/*
 * Reads and writes SubmitDocumentRequest as a JSON object whose only field, data, is delegated to
 * the adapter Moshi supplies for SubmitDocumentRequest.Data. Unlike the id adapters, this one
 * treats a missing data key as an empty Data rather than an error.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubmitDocumentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitDocumentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The Data adapter is looked up once, when this adapter is built, and is reused for every read
   * and write.
   */
  private val submitDocumentRequestDataAdapter: JsonAdapter<SubmitDocumentRequest.Data> = moshi.adapter(SubmitDocumentRequest.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(SubmitDocumentRequest)"

  override fun fromJson(reader: JsonReader): SubmitDocumentRequest {
    var data_: SubmitDocumentRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // data present but JSON null is still an error, even though an absent data is accepted.
        0 -> data_ = submitDocumentRequestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unrecognized top-level keys are skipped with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing data key falls back to an empty Data(), so {} reads as a request with empty data
    // instead of throwing.
    return SubmitDocumentRequest(
      data = data_ ?: SubmitDocumentRequest.Data()
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitDocumentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The data key is always written, with its contents left to the Data adapter.
    submitDocumentRequestDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
