/*
 * Converts SubmitVerificationResponse.Data to and from JSON, where the object carries one required
 * string id. Reading skips every other key and throws when id is null or missing. If the key
 * repeats, the last id wins because each match overwrites the variable. Writing emits only id.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitVerificationResponse_DataJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubmitVerificationResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "id")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): SubmitVerificationResponse.Data {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws at once, before the rest of the object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitVerificationResponse.Data(id ?: throw Util.missingProperty("id", "id", reader))
  }

  @Suppress("DEPRECATION")
  override fun toJson(writer: JsonWriter, value_: SubmitVerificationResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * The capacity 53 equals the length of the produced string (21 + 31 + 1), so the builder never
   * grows.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("SubmitVerificationResponse.Data").append(')')
  }
}
