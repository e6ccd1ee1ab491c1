/*
 * Maps the response's inner data object to and from SubmitVerificationResponse.Data, whose only
 * field is the string "id". Reading decodes "id" through Moshi's String adapter, skips any other
 * name with its value, and checks for the id only after the object closes. Writing emits a single
 * "id" field.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubmitVerificationResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitVerificationResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SubmitVerificationResponse.Data").append(')')
  }

  public override fun fromJson(reader: JsonReader): SubmitVerificationResponse.Data {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null id throws, and with a repeated "id" the last value wins.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "id" fails here, after endObject, so an object such as {"other":1} is consumed in
    // full before the error is raised.
    return SubmitVerificationResponse.Data(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitVerificationResponse.Data?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
