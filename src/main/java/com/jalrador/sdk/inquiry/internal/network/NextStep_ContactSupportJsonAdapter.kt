/*
 * Decodes and encodes NextStep.ContactSupport, the one step that carries only a name and no
 * config. Reading accepts keys in any order and skips the type label and any other extra keys.
 * "name" must be present and non-null.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.document.DocumentDescription
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NextStep_ContactSupportJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.ContactSupport>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(NextStep.ContactSupport)"

  override fun fromJson(reader: JsonReader): NextStep.ContactSupport {
    var name_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null "name" throws at once with its path. A missing "name" is reported by
        // missingProperty after endObject.
        0 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":"contact_support","name":"x"} reads "type" as -1 and skips it, which
    // gives a ContactSupport with name "x".
    return NextStep.ContactSupport(
      name = name_ ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.ContactSupport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
