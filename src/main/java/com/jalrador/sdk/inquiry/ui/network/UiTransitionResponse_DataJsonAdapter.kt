/*
 * Maps the data object of a UI transition response to UiTransitionResponse.Data and requires the
 * string keys "id" and "type" and the object "attributes". fromJson fills three nullable locals as
 * keys arrive in any order, skips unknown keys, and checks the locals once the object ends.
 * Parsing of attributes is handed to the adapter Moshi resolves for
 * UiTransitionResponse.Attributes. toJson writes the three keys in the fixed order id, type,
 * attributes.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UiTransitionResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UiTransitionResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "attributes"
    )
    /**
     * One non-null String adapter serves both id and type; the "id" argument is only a field name
     * passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val attributesAdapter: JsonAdapter<UiTransitionResponse.Attributes> = moshi.adapter(
        UiTransitionResponse.Attributes::class.java, emptySet(),
        "attributes"
    )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("UiTransitionResponse.Data")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UiTransitionResponse.Data {
        var id: String? = null
        var type: String? = null
        var attributes: UiTransitionResponse.Attributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id or type throws at once, so the later missingProperty
                    // checks only catch keys that never appeared.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
                2 -> {
                    attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attributes",
                        "attributes",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so an object that holds only attributes, with both id and
        // type missing, reports only id.
        return UiTransitionResponse.Data(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
        )
    }

    /**
     * All three fields are non-null, so toJson never writes a JSON null for these keys.
     */
    override fun toJson(writer: JsonWriter, value_: UiTransitionResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
