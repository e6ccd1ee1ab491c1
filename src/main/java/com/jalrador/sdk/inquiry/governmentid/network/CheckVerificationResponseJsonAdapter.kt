/*
 * Converts between CheckVerificationResponse and a JSON object with the keys "data" and
 * "included". fromJson walks the object once and hands each known key to a sub-adapter that was
 * resolved from the Moshi instance at construction. It builds the response only after endObject,
 * once both fields are known to be present. toJson writes the same two keys in a fixed order.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckVerificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckVerificationResponse>() {
  /**
   * The order here fixes the indices selectName returns: 0 for "data" and 1 for "included", so
   * reordering these names means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "included")

  private val checkVerificationResponseDataAdapter: JsonAdapter<CheckVerificationResponse.Data> = moshi.adapter(CheckVerificationResponse.Data::class.java, emptySet(), "data")

  /**
   * Each entry of the included list has the same Data type, so it is decoded exactly like the
   * top-level data object.
   */
  private val listOfCheckVerificationResponseDataAdapter: JsonAdapter<List<CheckVerificationResponse.Data>> = moshi.adapter(Types.newParameterizedType(List::class.java, CheckVerificationResponse.Data::class.java), emptySet(), "included")

  override fun toString(): String = "GeneratedJsonAdapter(CheckVerificationResponse)"

  override fun fromJson(reader: JsonReader): CheckVerificationResponse {
    var data_: CheckVerificationResponse.Data? = null
    var included_: List<CheckVerificationResponse.Data>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, which is separate from the key being absent;
        // absence is reported after the loop.
        0 -> data_ = checkVerificationResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> included_ = listOfCheckVerificationResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("included", "included", reader)
        -1 -> {
          // Unknown keys, such as extra server fields, are skipped along with their values instead
          // of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties are required: for example {"data":{...}} with no "included" throws a
    // missing-property error naming "included".
    return CheckVerificationResponse(
      data = data_ ?: throw Util.missingProperty("data", "data", reader),
      included = included_ ?: throw Util.missingProperty("included", "included", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckVerificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    checkVerificationResponseDataAdapter.toJson(writer, value_.data)
    writer.name("included")
    listOfCheckVerificationResponseDataAdapter.toJson(writer, value_.included)
    writer.endObject()
  }
}
