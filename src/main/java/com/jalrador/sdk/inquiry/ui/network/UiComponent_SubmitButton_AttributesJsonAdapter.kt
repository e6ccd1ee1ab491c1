/*
 * Converts the JSON object for a submit button's attributes to and from
 * UiComponent.SubmitButton.Attributes, with one required "text" key. Reading stores the value in a
 * local, skips any other key, and builds the result only after the object closes. A missing or
 * null text therefore fails through Util instead of producing an object.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UiComponent_SubmitButton_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<UiComponent.SubmitButton.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("UiComponent.SubmitButton.Attributes").append(')') }

    override fun fromJson(reader: JsonReader): UiComponent.SubmitButton.Attributes {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "text" appears twice, the later value overwrites the earlier one. A null
                    // value is rejected right here rather than at the end.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the key and its value must be consumed, or the next selectName would
                    // land on the wrong token.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UiComponent.SubmitButton.Attributes(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UiComponent.SubmitButton.Attributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
