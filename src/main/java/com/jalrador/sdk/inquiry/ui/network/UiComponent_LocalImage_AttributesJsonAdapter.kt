/*
 * Moshi adapter for the attributes of a local-image component, which hold a single required
 * imageKey. The key's value is converted to and from Image by the adapter Moshi supplies for that
 * type.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UiComponent_LocalImage_AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponent.LocalImage.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imageKey")

  /**
   * How a JSON value becomes an Image is decided entirely by this delegated adapter.
   */
  private val uiComponentLocalImageImageAdapter: JsonAdapter<UiComponent.LocalImage.Image> = moshi.adapter(UiComponent.LocalImage.Image::class.java, emptySet(), "imageKey")

  override fun toString(): String = "GeneratedJsonAdapter(UiComponent.LocalImage.Attributes)"

  override fun fromJson(reader: JsonReader): UiComponent.LocalImage.Attributes {
    var imageKey_: UiComponent.LocalImage.Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null imageKey fails here, at the key. A missing one fails after the object closes,
        // when the constructor argument is checked.
        0 -> imageKey_ = uiComponentLocalImageImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageKey", "imageKey", reader)
        -1 -> {
          // With a single option, selectName can only return 0 or -1, so every other key lands
          // here and is skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiComponent.LocalImage.Attributes(
      imageKey = imageKey_ ?: throw Util.missingProperty("imageKey", "imageKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponent.LocalImage.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageKey")
    uiComponentLocalImageImageAdapter.toJson(writer, value_.imageKey)
    writer.endObject()
  }
}
