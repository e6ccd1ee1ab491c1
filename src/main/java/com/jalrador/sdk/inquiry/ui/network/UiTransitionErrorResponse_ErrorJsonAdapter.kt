/*
 * Reads and writes one entry of the error body as UiTransitionErrorResponse.Error. fromJson
 * matches keys against two options and stores "title" through a nullable String adapter and
 * "details" through a nullable String-to-String map adapter, skipping the rest. toJson writes both
 * keys in that order. Neither field is required, so an empty object {} parses to an Error with
 * both fields null.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UiTransitionErrorResponse_ErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<UiTransitionErrorResponse.Error>() {
    /**
     * The order of these names fixes the indices 0 and 1 matched in fromJson; reordering them
     * without changing the when branches would swap title and details.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "details"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Keys and values of details are both typed String, so a nested object under a details key
     * does not fit this adapter and fails to parse.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java, String::class.java
        ), emptySet(), "details"
    )

    /**
     * 53 = 21 prefix characters + 31 for the type name + 1 for ')'.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("UiTransitionErrorResponse.Error")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UiTransitionErrorResponse.Error {
        var title: String? = null
        var details: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> details = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UiTransitionErrorResponse.Error(
            title = title,
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, value_: UiTransitionErrorResponse.Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("details")
        nullableMapOfStringStringAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
