/*
 * Converts NextStep.GovernmentId.Config to and from a JSON object with one required member,
 * "idClasses", which is an array of strings. Reading skips every other key and fails if
 * "idClasses" is null or absent. Writing emits just that key with the list.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.document.DocumentDescription
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NextStep_GovernmentId_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.GovernmentId.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("idClasses")

  /**
   * Built from the parameterized List<String> type, so Moshi returns a collection adapter that
   * sends each element through its String adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "idClasses")

  override fun toString(): String = "GeneratedJsonAdapter(NextStep.GovernmentId.Config)"

  override fun fromJson(reader: JsonReader): NextStep.GovernmentId.Config {
    var idClasses_: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is valid and yields an empty list. Only a JSON null, or leaving the key
        // out, is rejected.
        0 -> idClasses_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idClasses", "idClasses", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.GovernmentId.Config(
      idClasses = idClasses_ ?: throw Util.missingProperty("idClasses", "idClasses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.GovernmentId.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idClasses")
    listOfStringAdapter.toJson(writer, value_.idClasses)
    writer.endObject()
  }
}
