/*
 * Reads and writes the Data part of a create-verification response, a JSON object with one
 * required string field, id. fromJson matches each name against the options table, keeps the id
 * value, skips any other name with its value, and builds Data once the object closes. toJson
 * writes id back as the only field.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.jalrador.sdk.inquiry.database.network.CreateDatabaseVerificationResponse.Data

class CreateDatabaseVerificationResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("CreateDatabaseVerificationResponse.Data").append(')') }

  public override fun fromJson(reader: JsonReader): Data {
    var id_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for id fails at once, and if id appears twice the later value
        // wins.
        0 -> id_ = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object closes without any id, a missing-property error is thrown and no Data is
    // built.
    return Data(
      id_ ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
