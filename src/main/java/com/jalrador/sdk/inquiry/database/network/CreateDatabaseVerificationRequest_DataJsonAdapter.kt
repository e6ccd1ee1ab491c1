/*
 * Converts CreateDatabaseVerificationRequest.Data to and from a JSON object whose only key,
 * "attributes", is read and written. That value is passed to the Attributes adapter obtained from
 * Moshi.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateDatabaseVerificationRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDatabaseVerificationRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  /**
   * This adapter is looked up once, when this one is built, and reused for every read and write.
   */
  private val createDatabaseVerificationRequestAttributesAdapter: JsonAdapter<CreateDatabaseVerificationRequest.Attributes> = moshi.adapter(CreateDatabaseVerificationRequest.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(CreateDatabaseVerificationRequest.Data)"

  override fun fromJson(reader: JsonReader): CreateDatabaseVerificationRequest.Data {
    var attributes_: CreateDatabaseVerificationRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null "attributes" throws a JsonDataException. Other names fall through to
        // -1 and are skipped along with their values.
        0 -> attributes_ = createDatabaseVerificationRequestAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "attributes" key yields an Attributes built with no arguments, so {} reads as Data
    // with empty attributes.
    return CreateDatabaseVerificationRequest.Data(
      attributes = attributes_ ?: CreateDatabaseVerificationRequest.Attributes()
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateDatabaseVerificationRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    // The attributes key is always written, followed by whatever the Attributes adapter produces.
    createDatabaseVerificationRequestAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
