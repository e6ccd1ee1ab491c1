/*
 * Converts NextStep.Phone.Config to and from a JSON object with one optional member,
 * "phoneNumber". Nothing is required, so both {} and {"phoneNumber":null} read as a Config whose
 * phoneNumber is null, and unknown members are skipped.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.document.DocumentDescription
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextStep_Phone_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.Phone.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  override fun toString(): String = "GeneratedJsonAdapter(NextStep.Phone.Config)"

  override fun fromJson(reader: JsonReader): NextStep.Phone.Config {
    var phoneNumber_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "phoneNumber" appears twice, the value read last is kept.
        0 -> phoneNumber_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.Phone.Config(
      phoneNumber = phoneNumber_
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.Phone.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    // A null phoneNumber is still passed on as a JSON null, and the writer may omit its key unless
    // it serializes nulls.
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
