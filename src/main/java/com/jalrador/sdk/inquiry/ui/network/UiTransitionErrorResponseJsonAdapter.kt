/*
 * Converts the error body of a UI transition call between JSON and UiTransitionErrorResponse with
 * Moshi. fromJson walks one JSON object, hands the "errors" array to a list adapter Moshi builds
 * for UiTransitionErrorResponse.Error elements, and skips every other key. toJson writes that one
 * key back. Because errors is nullable, an absent or null "errors" key gives a response whose
 * errors is null instead of throwing.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UiTransitionErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UiTransitionErrorResponse>() {
    /**
     * Index 0 of these options is the only named branch matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "errors"
    )
    private val nullableListOfErrorAdapter: JsonAdapter<List<UiTransitionErrorResponse.Error>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UiTransitionErrorResponse.Error::class.java
            ),
            emptySet(), "errors")

    /**
     * Capacity 47 is the exact length: 21 characters of prefix, 25 of the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("UiTransitionErrorResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UiTransitionErrorResponse {
        var errors: List<UiTransitionErrorResponse.Error>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "errors" key overwrites the earlier value, so the last one wins.
                0 -> errors = nullableListOfErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UiTransitionErrorResponse(
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, value_: UiTransitionErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        nullableListOfErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
