/*
 * Converts DatabaseVerificationStatusResponse to and from a JSON object whose one required field,
 * data, is handled by the Data adapter obtained from Moshi. fromJson reads names in any order,
 * keeps the last data value and skips every other name with its value. toJson writes only data.
 * Error messages give the property as data_ and the JSON key as data.
 */
package com.jalrador.sdk.inquiry.database.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DatabaseVerificationStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DatabaseVerificationStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Parsing of the nested attributes and status string is left entirely to this adapter.
     */
    private val dataAdapter: JsonAdapter<DatabaseVerificationStatusResponse.Data> =
        moshi.adapter(
            DatabaseVerificationStatusResponse.Data::class.java, emptySet(), "data"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(DatabaseVerificationStatusResponse)"
    }

    override fun fromJson(reader: JsonReader): DatabaseVerificationStatusResponse {
        var data: DatabaseVerificationStatusResponse.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for data fails here rather than reaching the constructor.
                0 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object closes with no data key, a missing-property error is thrown instead of
        // building a response.
        return DatabaseVerificationStatusResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DatabaseVerificationStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
