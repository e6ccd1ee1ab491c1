/*
 * Reads and writes a CreateDocumentVerificationRequest as a JSON object with one "data" member,
 * passing the nested value to an adapter Moshi resolves for the Data type. fromJson walks the
 * object's names, and toJson emits only that one key.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateDocumentVerificationRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<CreateDocumentVerificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CreateDocumentVerificationRequest.Data> =
      moshi.adapter(CreateDocumentVerificationRequest.Data::class.java, emptySet(), "data")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CreateDocumentVerificationRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateDocumentVerificationRequest {
    var data_: CreateDocumentVerificationRequest.Data? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader lands on the next member;
          // for example, {"x":1,"data":{...}} skips x and then reads data.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The request is built only after endObject, so a payload lacking "data" throws after the
    // whole object has been consumed.
    return CreateDocumentVerificationRequest(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateDocumentVerificationRequest?) {
    if (value_ == null) {
      // A null request is rejected here, and wrapping the adapter with nullSafe() writes JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
