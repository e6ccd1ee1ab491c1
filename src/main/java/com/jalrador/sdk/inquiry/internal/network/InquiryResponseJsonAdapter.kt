/*
 * Reads and writes the top-level inquiry body with Moshi, and hands the single "data" object to
 * the adapter that the Moshi instance supplies for InquiryResponse.Data. Decoding accepts keys in
 * any order and ignores unknown ones. It checks for a missing "data" only after the whole object
 * has been read.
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

internal class InquiryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InquiryResponse>() {
  /**
   * selectName matches names against this precomputed list, and returns 0 for "data" or -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val inquiryResponseDataAdapter: JsonAdapter<InquiryResponse.Data> = moshi.adapter(InquiryResponse.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(InquiryResponse)"

  override fun fromJson(reader: JsonReader): InquiryResponse {
    var data_: InquiryResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "data" fails at once and reports the field path, instead of
        // being treated as an absent key.
        0 -> data_ = inquiryResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Both the name and the value of an unknown key are skipped, which keeps the reader
          // lined up for the next hasNext call.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" appears twice, the later value wins. If it never appears, missingProperty reports
    // it.
    return InquiryResponse(
      data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InquiryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    inquiryResponseDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
