/*
 * Converts a ContactSupportRequest to and from JSON by handling only the outer object. The nested
 * data object goes to the Data adapter obtained from Moshi, so reading and writing move through
 * just one object level here.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContactSupportRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ContactSupportRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val contactSupportRequestDataAdapter: JsonAdapter<ContactSupportRequest.Data> = moshi.adapter(ContactSupportRequest.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(ContactSupportRequest)"

  override fun fromJson(reader: JsonReader): ContactSupportRequest {
    var data_: ContactSupportRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under data is rejected at once with an unexpected-null error rather than
        // left to the missing-property check, because the field is non-nullable.
        0 -> data_ = contactSupportRequestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        -1 -> {
          // Unknown keys are skipped name and value together so the loop stays aligned on the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContactSupportRequest(
      data = data_ ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactSupportRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    contactSupportRequestDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
