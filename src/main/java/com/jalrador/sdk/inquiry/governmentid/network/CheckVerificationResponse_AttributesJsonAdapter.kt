/*
 * Reads and writes CheckVerificationResponse.Attributes, which holds a required status string and
 * an optional list of reason strings. The reasons field records whether its key appeared at all,
 * so an absent key and an explicit null give different results. Unknown keys are skipped, and
 * toJson always writes both keys.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckVerificationResponse_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CheckVerificationResponse.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "entityConfidenceReasons")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * This adapter is nullable, so a JSON null for the list comes back as null instead of throwing.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "entityConfidenceReasons")

  override fun toString(): String = "GeneratedJsonAdapter(CheckVerificationResponse.Attributes)"

  override fun fromJson(reader: JsonReader): CheckVerificationResponse.Attributes {
    var status_: String? = null
    var entityConfidenceReasons_: List<String>? = null
    // entityConfidenceReasons_ is null both before its key is seen and after an explicit null is
    // read, so this flag tells those two cases apart.
    var entityConfidenceReasonsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Status must be a non-null string, and a null value throws here.
        0 -> status_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> {
          entityConfidenceReasons_ = nullableListOfStringAdapter.fromJson(reader)
          entityConfidenceReasonsSet = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"passed"} gives an empty reason list, while
    // {"status":"passed","entityConfidenceReasons":null} keeps null; a missing status throws.
    return CheckVerificationResponse.Attributes(
      status = status_ ?: throw Util.missingProperty("status", "status", reader),
      entityConfidenceReasons = if (entityConfidenceReasonsSet) entityConfidenceReasons_ else emptyList()
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckVerificationResponse.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("entityConfidenceReasons")
    nullableListOfStringAdapter.toJson(writer, value_.entityConfidenceReasons)
    writer.endObject()
  }
}
