/*
 * Reads and writes the attributes of a create-inquiry request using three adapters. A non-null
 * string adapter handles templateId and environment, a nullable string adapter handles
 * referenceId, accountId and note, and a map adapter handles the free-form fields object. Reading
 * gathers keys in any order and enforces presence only for the two required strings. Writing emits
 * all six keys in a fixed order.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CreateInquiryRequest_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CreateInquiryRequest.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("templateId", "environment", "referenceId", "accountId", "note", "fields")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "templateId")

  /**
   * Same String type as stringAdapter but typed as nullable; the branches that use it keep a null
   * result instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "referenceId")

  /**
   * Map<String, Any> with Any values lets the fields object carry arbitrary JSON values such as
   * strings, numbers, lists or nested maps.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "fields")

  override fun toString(): String = "GeneratedJsonAdapter(CreateInquiryRequest.Attributes)"

  override fun fromJson(reader: JsonReader): CreateInquiryRequest.Attributes {
    var templateId_: String? = null
    var environment_: String? = null
    var referenceId_: String? = null
    var accountId_: String? = null
    var note_: String? = null
    var fields_: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> templateId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateId", "templateId", reader)
        1 -> environment_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("environment", "environment", reader)
        // For these optional keys, an absent key and an explicit null both leave the property
        // null.
        2 -> referenceId_ = nullableStringAdapter.fromJson(reader)
        3 -> accountId_ = nullableStringAdapter.fromJson(reader)
        4 -> note_ = nullableStringAdapter.fromJson(reader)
        5 -> fields_ = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only templateId and environment can fail here; for example,
    // {"templateId":"t","environment":"e"} yields an Attributes with the other four properties
    // null.
    return CreateInquiryRequest.Attributes(
      templateId = templateId_ ?: throw Util.missingProperty("templateId", "templateId", reader),
      environment = environment_ ?: throw Util.missingProperty("environment", "environment", reader),
      referenceId = referenceId_,
      accountId = accountId_,
      note = note_,
      fields = fields_
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateInquiryRequest.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templateId")
    stringAdapter.toJson(writer, value_.templateId)
    writer.name("environment")
    stringAdapter.toJson(writer, value_.environment)
    writer.name("referenceId")
    // Null optional values are passed straight to the writer, so whether a null key appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.referenceId)
    writer.name("accountId")
    nullableStringAdapter.toJson(writer, value_.accountId)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value_.note)
    writer.name("fields")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.fields)
    writer.endObject()
  }
}
