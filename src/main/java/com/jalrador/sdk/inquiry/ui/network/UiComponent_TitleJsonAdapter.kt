/*
 * Serializes UiComponent.Title, which has a required "name" and optional "attributes". Each field
 * adapter is fetched once from Moshi when this adapter is built and reused on every call. Reading
 * fills two nullable locals while walking the keys and then builds the Title, so key order in the
 * input does not matter. Writing emits name, then attributes.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UiComponent_TitleJsonAdapter(moshi: Moshi) : JsonAdapter<UiComponent.Title>() {
    /**
     * selectName returns the index into this list, 0 for name and 1 for attributes, or -1 for any
     * other key; the when branches below switch on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "attributes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableAttributesAdapter: JsonAdapter<UiComponent.Title.Attributes?> =
            moshi.adapter(UiComponent.Title.Attributes::class.java, emptySet(), "attributes")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("UiComponent.Title").append(')') }

    override fun fromJson(reader: JsonReader): UiComponent.Title {
        var name: String? = null
        var attributes: UiComponent.Title.Attributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                1 -> {
                    attributes = nullableAttributesAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UiComponent.Title(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            attributes = attributes
        )
    }

    override fun toJson(writer: JsonWriter, value_: UiComponent.Title?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // The attributes key is written even when the value is null, so null handling is left to
        // the nullable adapter and the writer.
        writer.name("attributes")
        nullableAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
