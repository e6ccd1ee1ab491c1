/*
 * Handles the middle layer of the status reply, the Data object, whose single "attributes" key is
 * delegated to the Attributes adapter obtained from Moshi. Together with the top-level and
 * Attributes adapters it turns a body such as {"data":{"attributes":{"status":"passed"}}} into
 * nested objects. Each layer opens and closes only its own braces.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DocumentVerificationStatusResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocumentVerificationStatusResponse.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    /**
     * Looked up once at construction; the returned Attributes adapter does the inner parsing and
     * its own required-field checks.
     */
    private val attributesAdapter: JsonAdapter<DocumentVerificationStatusResponse.Attributes> =
        moshi.adapter(
            DocumentVerificationStatusResponse.Attributes::class.java,
            emptySet(),
            "attributes",
        )

    override fun toString(): String =
        buildString(61) {
            append("GeneratedJsonAdapter(").append("DocumentVerificationStatusResponse.Data")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): DocumentVerificationStatusResponse.Data {
        var attributes: DocumentVerificationStatusResponse.Attributes? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 matches "attributes"; everything else returns -1 and is skipped whole,
            // including nested objects and arrays.
            when (reader.selectName(options)) {
                0 ->
                    attributes = attributesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DocumentVerificationStatusResponse.Data(
            attributes = attributes ?: throw Util.missingProperty(
                "attributes",
                "attributes",
                reader,
            ),
        )
    }

    @Suppress("ktlint:no-empty-first-line-in-method-block")
    override fun toJson(writer: JsonWriter, value_: DocumentVerificationStatusResponse.Data?) {
        // Refuses null input; wrap with nullSafe() to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output nests the Attributes result inside this object, producing
        // {"attributes":{"status":...}}.
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
