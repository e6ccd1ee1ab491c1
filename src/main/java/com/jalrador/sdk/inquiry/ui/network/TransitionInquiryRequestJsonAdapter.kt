/*
 * Reads and writes a transition request as a JSON object with two required keys, data and meta.
 * Each key is handled by the adapter that the Moshi instance returns for its type.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransitionInquiryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TransitionInquiryRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  private val transitionInquiryRequestDataAdapter: JsonAdapter<TransitionInquiryRequest.Data> = moshi.adapter(TransitionInquiryRequest.Data::class.java, emptySet(), "data")

  private val transitionInquiryRequestMetaAdapter: JsonAdapter<TransitionInquiryRequest.Meta> = moshi.adapter(TransitionInquiryRequest.Meta::class.java, emptySet(), "meta")

  override fun toString(): String = "GeneratedJsonAdapter(TransitionInquiryRequest)"

  override fun fromJson(reader: JsonReader): TransitionInquiryRequest {
    var data_: TransitionInquiryRequest.Data? = null
    var meta_: TransitionInquiryRequest.Meta? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for data, 1 for meta and -1 for any other name; an unknown name is
      // skipped together with its value.
      when (reader.selectName(options)) {
        // An explicit null for either key throws an unexpected-null error that names that key.
        0 -> data_ = transitionInquiryRequestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> meta_ = transitionInquiryRequestMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unlike the submit request, an absent key has no default, so an object with data but no meta
    // throws a missing-property error once the object closes.
    return TransitionInquiryRequest(
      data = data_ ?: throw Util.missingProperty("data", "data", reader),
      meta = meta_ ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransitionInquiryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes both keys, data first and then meta.
    writer.beginObject()
    writer.name("data")
    transitionInquiryRequestDataAdapter.toJson(writer, value_.data)
    writer.name("meta")
    transitionInquiryRequestMetaAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
