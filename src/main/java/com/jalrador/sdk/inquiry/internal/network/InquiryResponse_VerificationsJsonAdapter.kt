/*
 * Decodes and encodes InquiryResponse.Verifications, whose required "data" field is a list of
 * InquiryVerification. The list adapter is requested from the given Moshi with a parameterized
 * List<InquiryVerification> type. Moshi's collection support then reads the array and hands each
 * element to whatever adapter it has for InquiryVerification.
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
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class InquiryResponse_VerificationsJsonAdapter(moshi: Moshi) : JsonAdapter<InquiryResponse.Verifications>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * A raw List class would lose the element type, so Types.newParameterizedType keeps it and each
   * element is decoded as an InquiryVerification.
   */
  private val listOfInquiryVerificationAdapter: JsonAdapter<List<InquiryVerification>> = moshi.adapter(Types.newParameterizedType(List::class.java, InquiryVerification::class.java), emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(InquiryResponse.Verifications)"

  override fun fromJson(reader: JsonReader): InquiryResponse.Verifications {
    var data_: List<InquiryVerification>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the optional wrappers that contain it, this field fails on a null "data". An
        // empty array [] is accepted and gives an empty list.
        0 -> data_ = listOfInquiryVerificationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InquiryResponse.Verifications(
      data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InquiryResponse.Verifications?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfInquiryVerificationAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
