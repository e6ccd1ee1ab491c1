/*
 * Reads and writes the middle data layer of a contact-support request, whose only key is
 * attributes, passing the inner object to the Attributes adapter resolved from Moshi.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContactSupportRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<ContactSupportRequest.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  /**
   * Resolved once at construction and reused for every read and write of the nested object.
   */
  private val contactSupportRequestAttributesAdapter: JsonAdapter<ContactSupportRequest.Attributes> = moshi.adapter(ContactSupportRequest.Attributes::class.java, emptySet(), "attributes")

  override fun toString(): String = "GeneratedJsonAdapter(ContactSupportRequest.Data)"

  override fun fromJson(reader: JsonReader): ContactSupportRequest.Data {
    var attributes_: ContactSupportRequest.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If attributes appears twice, the later value replaces the earlier one, since the local
        // is simply reassigned.
        0 -> attributes_ = contactSupportRequestAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {} or one with only unknown keys ends the loop with attributes still null
    // and throws a missing-property error here.
    return ContactSupportRequest.Data(
      attributes = attributes_ ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactSupportRequest.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    contactSupportRequestAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
