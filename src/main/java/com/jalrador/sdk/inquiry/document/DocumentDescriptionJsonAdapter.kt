/*
 * Converts DocumentDescription objects to and from a JSON object with four string members: kind,
 * title, prompt and description. Reading finds each member by its index in a prebuilt options
 * table and holds each value in a nullable local. The object is built only after the closing
 * brace, once all four values are known. Writing always emits all four members in one fixed order.
 * A single String adapter, made once from the Moshi instance, serves every field in both
 * directions.
 */
package com.jalrador.sdk.inquiry.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DocumentDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentDescription>() {
  /**
   * selectName returns a name's position in this table (kind 0, title 1, prompt 2, description 3),
   * so the order here must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "title", "prompt",
      "description")

  /**
   * Shared by all four fields even though it is requested with the "kind" name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kind")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DocumentDescription").append(')')
    }

  /**
   * An explicit JSON null for any field throws at once via unexpectedNull; a repeated name keeps
   * its last value.
   */
  override fun fromJson(reader: JsonReader): DocumentDescription {
    var kind: String? = null
    var title: String? = null
    var prompt: String? = null
    var description: String? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> prompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prompt",
            "prompt", reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent member is reported only here, after endObject; for example,
    // {"kind":"a","title":"b","prompt":"c"} fails on description.
    return DocumentDescription(
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        prompt = prompt ?: throw Util.missingProperty("prompt", "prompt", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DocumentDescription?) {
    // A null value is rejected, so nullable values need the nullSafe wrapper this message names.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    stringAdapter.toJson(writer, value.kind)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("prompt")
    stringAdapter.toJson(writer, value.prompt)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
