/*
 * Parses the top-level success body into UiTransitionResponse and delegates the "data" object to
 * the adapter Moshi supplies for UiTransitionResponse.Data, which in turn reaches attributes and
 * nextStep. Unlike the error body, "data" is required: fromJson throws if the key is missing or
 * its value is null, and it skips any other key.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UiTransitionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UiTransitionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<UiTransitionResponse.Data> = moshi.adapter(
        UiTransitionResponse.Data::class.java,
        emptySet(), "data"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("UiTransitionResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UiTransitionResponse {
        var data: UiTransitionResponse.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "data": null fails here, using the reader's path in the message,
                    // before the rest of the object is read.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_", "data",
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
        // Reached only after the whole object is consumed; a body with no "data" key, such as
        // {"meta":{}}, throws here.
        return UiTransitionResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UiTransitionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
