/*
 * Moshi adapter for the attributes of a remote-image component, a single required url string.
 * Reading rejects a null or missing url, and writing emits an object holding only that key.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UiComponent_RemoteImage_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponent.RemoteImage.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(UiComponent.RemoteImage.Attributes)"

  override fun fromJson(reader: JsonReader): UiComponent.RemoteImage.Attributes {
    var url_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The url is kept exactly as the JSON gives it, and a null value throws right away.
        0 -> url_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must close before the missing-url check runs, so an absent url is reported only
    // here.
    reader.endObject()
    return UiComponent.RemoteImage.Attributes(
      url = url_ ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponent.RemoteImage.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
