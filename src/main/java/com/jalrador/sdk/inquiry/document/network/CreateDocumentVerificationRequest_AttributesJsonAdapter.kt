/*
 * Reads and writes CreateDocumentVerificationRequest.Attributes as a JSON object whose only
 * required field is the string documentId. The value goes through Moshi's String adapter, and
 * unrecognized keys are ignored.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateDocumentVerificationRequest_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDocumentVerificationRequest.Attributes>() {
  /**
   * Name table for selectName: index 0 is "documentId", and -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "documentId")

  override fun toString(): String = "GeneratedJsonAdapter(CreateDocumentVerificationRequest.Attributes)"

  override fun fromJson(reader: JsonReader): CreateDocumentVerificationRequest.Attributes {
    var documentId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A documentId that is present but JSON null throws at once instead of being kept as null.
        0 -> documentId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId", "documentId", reader)
        -1 -> {
          // Extra keys are read past, so a body with more attributes than documentId still parses.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without documentId throws through missingProperty. A repeated key leaves the last
    // value read.
    return CreateDocumentVerificationRequest.Attributes(
      documentId = documentId_ ?: throw Util.missingProperty("documentId", "documentId", reader)
    )
  }

  /**
   * Output is always {"documentId": "..."}. A null value needs nullSafe() to be written as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: CreateDocumentVerificationRequest.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentId")
    stringAdapter.toJson(writer, value_.documentId)
    writer.endObject()
  }
}
