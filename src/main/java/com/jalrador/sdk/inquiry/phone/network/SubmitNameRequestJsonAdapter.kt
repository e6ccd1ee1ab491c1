/*
 * Serializes a SubmitNameRequest as {"data":{...}}, delegating the inner object to a Data adapter
 * obtained from Moshi. Writing always emits the "data" key, and reading requires it to be present
 * and non-null, skipping any other key.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubmitNameRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitNameRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SubmitNameRequest.Data> =
      moshi.adapter(SubmitNameRequest.Data::class.java, emptySet(), "data")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SubmitNameRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SubmitNameRequest {
    var data: SubmitNameRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitNameRequest(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitNameRequest?) {
    // toJson does not accept a null value. A nullable field of this type needs an adapter wrapped
    // with nullSafe(), which writes JSON null itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
