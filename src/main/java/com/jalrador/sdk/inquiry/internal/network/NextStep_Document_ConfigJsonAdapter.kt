/*
 * Converts NextStep.Document.Config to and from a JSON object whose single member, "documents", is
 * an array of DocumentDescription values. Moshi builds a collection adapter for this from the
 * parameterized List type, and that adapter looks up the DocumentDescription adapter for each
 * element. The array must be present and non-null, but an empty array is accepted and gives an
 * empty list.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.jalrador.sdk.inquiry.document.DocumentDescription
import com.jalrador.sdk.inquiry.ui.network.UiComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NextStep_Document_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NextStep.Document.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("documents")

  private val listOfDocumentDescriptionAdapter: JsonAdapter<List<DocumentDescription>> = moshi.adapter(Types.newParameterizedType(List::class.java, DocumentDescription::class.java), emptySet(), "documents")

  override fun toString(): String = "GeneratedJsonAdapter(NextStep.Document.Config)"

  override fun fromJson(reader: JsonReader): NextStep.Document.Config {
    var documents_: List<DocumentDescription>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Given {"documents":null} this throws unexpectedNull, while {} gets through the loop and
        // then fails at missingProperty.
        0 -> documents_ = listOfDocumentDescriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documents", "documents", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.Document.Config(
      documents = documents_ ?: throw Util.missingProperty("documents", "documents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.Document.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documents")
    listOfDocumentDescriptionAdapter.toJson(writer, value_.documents)
    writer.endObject()
  }
}
