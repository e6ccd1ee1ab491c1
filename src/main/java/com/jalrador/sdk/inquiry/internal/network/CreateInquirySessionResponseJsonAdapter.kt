/*
 * Parses a CreateInquirySessionResponse, whose content sits under meta rather than data. It reads
 * the outer object and passes meta to the Meta adapter resolved from Moshi.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateInquirySessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateInquirySessionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta")

  private val createInquirySessionResponseMetaAdapter: JsonAdapter<CreateInquirySessionResponse.Meta> = moshi.adapter(CreateInquirySessionResponse.Meta::class.java, emptySet(), "meta")

  override fun toString(): String = "GeneratedJsonAdapter(CreateInquirySessionResponse)"

  override fun fromJson(reader: JsonReader): CreateInquirySessionResponse {
    var meta_: CreateInquirySessionResponse.Meta? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only meta is matched; a data key or anything else at the top level is skipped whole.
        0 -> meta_ = createInquirySessionResponseMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body lacking meta throws rather than yielding a response without a token.
    return CreateInquirySessionResponse(
      meta = meta_ ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateInquirySessionResponse?) {
    // Writing a null response is refused; non-null values always produce exactly {"meta":{...}}.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    createInquirySessionResponseMetaAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
