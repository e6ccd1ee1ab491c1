/*
 * Converts the attributes object of a UI transition response, whose only read key is "nextStep",
 * to UiTransitionResponse.Attributes. The nested value goes to the adapter Moshi resolves for
 * UiTransitionResponse.NextStep, so a fault inside the step surfaces from that adapter. nextStep
 * is non-null, so fromJson rejects both an explicit null and an absent key, and toJson always
 * writes exactly one key.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UiTransitionResponse_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<UiTransitionResponse.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nextStep"
    )
    private val nextStepAdapter: JsonAdapter<UiTransitionResponse.NextStep> = moshi.adapter(
        UiTransitionResponse.NextStep::class.java,
        emptySet(), "nextStep"
    )

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("UiTransitionResponse.Attributes")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UiTransitionResponse.Attributes {
        var nextStep: UiTransitionResponse.NextStep? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Thrown as soon as the null value is read, naming nextStep as both the
                    // property and the JSON key.
                    nextStep = nextStepAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nextStep",
                        "nextStep",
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
        // A repeated nextStep key is allowed, with the later value replacing the earlier; only
        // total absence throws here.
        return UiTransitionResponse.Attributes(
            nextStep = nextStep ?: throw Util.missingProperty("nextStep", "nextStep", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UiTransitionResponse.Attributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextStep")
        nextStepAdapter.toJson(writer, value_.nextStep)
        writer.endObject()
    }
}
