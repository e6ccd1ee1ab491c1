/*
 * Converts the Attributes object to and from JSON, where the only recognised key is "status" and
 * its value is read and written through Moshi's String adapter. Other keys are skipped, so extra
 * server fields do not break parsing.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DocumentVerificationStatusResponse_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentVerificationStatusResponse.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String =
        buildString(67) {
            append(
                "GeneratedJsonAdapter(",
            ).append("DocumentVerificationStatusResponse.Attributes").append(')')
        }

    override fun fromJson(reader: JsonReader): DocumentVerificationStatusResponse.Attributes {
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If "status" appears twice, the later value wins because the variable is simply
            // overwritten.
            when (reader.selectName(options)) {
                0 ->
                    status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both a missing key and a JSON null for it end in an exception instead of producing an
        // Attributes without a status.
        return DocumentVerificationStatusResponse.Attributes(
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    @Suppress("ktlint:no-empty-first-line-in-method-block")
    override fun toJson(writer: JsonWriter, value_: DocumentVerificationStatusResponse.Attributes?) {
        // A null value is refused rather than written as JSON null; callers that need nulls wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
