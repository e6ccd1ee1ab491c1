/*
 * Converts SubmitDocumentVerificationRequest to and from JSON, where data is a constructor
 * parameter with a default value. fromJson records in a bit mask whether "data" was present. When
 * it was, the normal constructor is called. Otherwise Kotlin's synthetic defaults constructor is
 * found by reflection and cached in a volatile field shared across calls. toJson writes the single
 * "data" key.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SubmitDocumentVerificationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitDocumentVerificationRequest>() {
    /**
     * Volatile so a constructor found on one thread is visible to others; two threads racing may
     * each look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubmitDocumentVerificationRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<SubmitDocumentVerificationRequest.Data> =
        moshi.adapter(
            SubmitDocumentVerificationRequest.Data::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(")
                .append("SubmitDocumentVerificationRequest")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): SubmitDocumentVerificationRequest {
        var data: SubmitDocumentVerificationRequest.Data? = null
        // Every bit starts set, meaning every parameter takes its default; bit 0 stands for data.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader,
                    )
                    // Clearing bit 0 marks data as supplied: -1 and 0xfffffffe gives 0xfffffffe,
                    // which is -2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -2 only when data was read; an input of {} leaves the mask at -1 and takes the
        // reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return SubmitDocumentVerificationRequest(
                @Suppress("UNCHECKED_CAST")
                data as SubmitDocumentVerificationRequest.Data,
            )
        } else {
            // Defaulted parameters go through the synthetic constructor, looked up once.
            val constructorRecord: Constructor<SubmitDocumentVerificationRequest> =
                this.constructorRef
                    ?: SubmitDocumentVerificationRequest::class.java.getDeclaredConstructor(
                        SubmitDocumentVerificationRequest.Data::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The synthetic constructor takes the parameters, the mask telling it which ones to
            // replace with defaults, and a null marker; with mask -1 it substitutes Data() for the
            // null data.
            @Suppress("UNCHECKED_CAST")
            return constructorRecord.newInstance(
                data,
                mask0,
                null,
            ) as SubmitDocumentVerificationRequest
        }
    }

    @Suppress("ktlint:no-empty-first-line-in-method-block")
    override fun toJson(writer: JsonWriter, value_: SubmitDocumentVerificationRequest?) {
        // Writing JSON null is left to a nullSafe() wrapper, so a bare null is rejected here.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
