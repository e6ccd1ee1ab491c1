/*
 * Reads and writes the top-level status reply as a JSON object with one "data" key, handing the
 * nested value to the adapter Moshi supplies for Data. fromJson walks the object once, keeps the
 * last "data" value it sees, skips all other keys and fails if none arrived. toJson writes exactly
 * that one key.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DocumentVerificationStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentVerificationStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<DocumentVerificationStatusResponse.Data> =
        moshi.adapter(DocumentVerificationStatusResponse.Data::class.java, emptySet(), "data")

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("DocumentVerificationStatusResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): DocumentVerificationStatusResponse {
        var data: DocumentVerificationStatusResponse.Data? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "data" and -1 for any other key; for unknown keys both the
            // name and the value must be skipped so the reader stays aligned on the next key.
            when (reader.selectName(options)) {
                0 ->
                    data = dataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing "data" key throws here after the whole object is consumed, while an explicit
        // JSON null throws earlier inside the loop.
        return DocumentVerificationStatusResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    @Suppress("ktlint:no-empty-first-line-in-method-block")
    override fun toJson(writer: JsonWriter, value_: DocumentVerificationStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
