/*
 * Reads and writes the attributes object of a contact-support request as three required string
 * fields, all through one shared string adapter. Reading collects each field in a nullable local
 * while keys arrive in any order, and builds the object only after the closing brace. Writing
 * always emits the keys in the fixed order name, emailAddress, comment.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContactSupportRequest_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ContactSupportRequest.Attributes>() {
  /**
   * selectName returns the index of a matched key in this list, so the order here fixes which when
   * branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "emailAddress", "comment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(ContactSupportRequest.Attributes)"

  override fun fromJson(reader: JsonReader): ContactSupportRequest.Attributes {
    var name_: String? = null
    var emailAddress_: String? = null
    var comment_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null value throws immediately, which is a different error from
        // the key being absent altogether.
        0 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> emailAddress_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
        2 -> comment_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field must have appeared with a non-null value; for example, an object with only name
    // and comment gets through the loop but fails here on emailAddress.
    return ContactSupportRequest.Attributes(
      name = name_ ?: throw Util.missingProperty("name", "name", reader),
      emailAddress = emailAddress_ ?: throw Util.missingProperty("emailAddress", "emailAddress", reader),
      comment = comment_ ?: throw Util.missingProperty("comment", "comment", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactSupportRequest.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
