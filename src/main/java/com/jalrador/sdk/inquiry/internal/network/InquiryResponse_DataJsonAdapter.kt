/*
 * Decodes and encodes InquiryResponse.Data, which holds the inquiry id, its attributes and
 * optional relationships, by sending each known key to a delegate adapter from the Moshi instance
 * passed in. InquiryResponseJsonAdapter reaches this adapter through moshi.adapter for
 * InquiryResponse.Data, and this adapter in turn uses the Attributes and Relationships adapters.
 * id and attributes are required and are checked only after the whole object has been read.
 * relationships may be missing or null.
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

internal class InquiryResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<InquiryResponse.Data>() {
  /**
   * The order here fixes the branch numbers below: 0 is id, 1 is attributes, 2 is relationships,
   * and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes", "relationships")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val inquiryResponseAttributesAdapter: JsonAdapter<InquiryResponse.Attributes> = moshi.adapter(InquiryResponse.Attributes::class.java, emptySet(), "attributes")

  private val nullableInquiryResponseRelationshipsAdapter: JsonAdapter<InquiryResponse.Relationships?> = moshi.adapter(InquiryResponse.Relationships::class.java, emptySet(), "relationships")

  override fun toString(): String = "GeneratedJsonAdapter(InquiryResponse.Data)"

  override fun fromJson(reader: JsonReader): InquiryResponse.Data {
    var id_: String? = null
    var attributes_: InquiryResponse.Attributes? = null
    var relationships_: InquiryResponse.Relationships? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null id or null attributes throws at once. When the same keys are simply missing,
        // missingProperty reports them after endObject.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> attributes_ = inquiryResponseAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        // Null is a legal value here, so relationships stays null both when the key is null and
        // when it is absent.
        2 -> relationships_ = nullableInquiryResponseRelationshipsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InquiryResponse.Data(
      id = id_ ?: throw Util.missingProperty("id", "id", reader),
      attributes = attributes_ ?: throw Util.missingProperty("attributes", "attributes", reader),
      relationships = relationships_
    )
  }

  override fun toJson(writer: JsonWriter, value_: InquiryResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("attributes")
    inquiryResponseAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("relationships")
    nullableInquiryResponseRelationshipsAdapter.toJson(writer, value_.relationships)
    writer.endObject()
  }
}
