/*
 * Decodes and encodes InquiryResponse.Relationships, a wrapper whose only field, verifications, is
 * optional. Reading walks the object once and passes the "verifications" value to the adapter that
 * the given Moshi supplies for InquiryResponse.Verifications. Every other key is skipped.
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

internal class InquiryResponse_RelationshipsJsonAdapter(moshi: Moshi) : JsonAdapter<InquiryResponse.Relationships>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verifications")

  private val nullableInquiryResponseVerificationsAdapter: JsonAdapter<InquiryResponse.Verifications?> = moshi.adapter(InquiryResponse.Verifications::class.java, emptySet(), "verifications")

  override fun toString(): String = "GeneratedJsonAdapter(InquiryResponse.Relationships)"

  override fun fromJson(reader: JsonReader): InquiryResponse.Relationships {
    var verifications_: InquiryResponse.Verifications? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null is accepted here, so a null or missing "verifications" key is not an error.
        // InquiryResponse.toInquiryState later turns that null into an empty list.
        0 -> verifications_ = nullableInquiryResponseVerificationsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} therefore gives Relationships with verifications set to null instead of
    // throwing.
    return InquiryResponse.Relationships(
      verifications = verifications_
    )
  }

  override fun toJson(writer: JsonWriter, value_: InquiryResponse.Relationships?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verifications")
    nullableInquiryResponseVerificationsAdapter.toJson(writer, value_.verifications)
    writer.endObject()
  }
}
