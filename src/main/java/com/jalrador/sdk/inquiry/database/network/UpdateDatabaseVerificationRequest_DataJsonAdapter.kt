/*
 * Converts UpdateDatabaseVerificationRequest.Data to and from a JSON object whose only recognized
 * key, "attributes", holds a map from string to string. fromJson reads each name, decodes
 * "attributes" through a Moshi map adapter and skips unknown keys along with their values. Both a
 * JSON null and a missing "attributes" key throw, while toJson always writes the key.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateDatabaseVerificationRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDatabaseVerificationRequest.Data>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  /**
   * MutableMap's Java class is java.util.Map, so this asks Moshi for a map adapter with String
   * keys and String values.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "attributes")

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(")
    append("UpdateDatabaseVerificationRequest.Data")
    append(')')
  }

  public override fun fromJson(reader: JsonReader): UpdateDatabaseVerificationRequest.Data {
    var attributes: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"x":1,"attributes":{"a":"b"}}, "x" takes the -1 branch and is skipped, and attributes
      // becomes {a=b}.
      when (reader.selectName(options)) {
        0 -> attributes = mapOfStringStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("attributes", "attributes", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} for "attributes" is accepted as an empty map; only an absent key throws
    // here.
    return UpdateDatabaseVerificationRequest.Data(
      attributes =
          attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateDatabaseVerificationRequest.Data?):
      Unit {
    if (value_ == null) {
      // As in the outer adapter, null values require the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    mapOfStringStringAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
