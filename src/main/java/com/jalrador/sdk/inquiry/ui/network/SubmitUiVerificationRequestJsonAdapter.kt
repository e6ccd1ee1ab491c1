/*
 * Reads and writes the request wrapper as JSON with Moshi, handing the nested data object to an
 * adapter obtained once from the Moshi instance. While reading, a bitmask records whether "data"
 * appeared. If it did, the plain constructor is called. If not, a reflective constructor that
 * fills in the default is used, and it is cached in a volatile field.
 */
package com.jalrador.sdk.inquiry.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class SubmitUiVerificationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitUiVerificationRequest>() {
  /**
   * Filled on the first reflective lookup and reused afterwards; volatile so other threads see the
   * stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<SubmitUiVerificationRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SubmitUiVerificationRequest.Data> =
      moshi.adapter(SubmitUiVerificationRequest.Data::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(SubmitUiVerificationRequest)"

  override fun fromJson(reader: JsonReader): SubmitUiVerificationRequest {
    var data: SubmitUiVerificationRequest.Data? = null
    // Bit 0 set means "data" has not been seen yet; starting from -1 sets every bit, so reading
    // the key leaves 0xfffffffe (-2).
    var mask_0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for data is rejected here rather than replaced by the default.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          // Clear the bit for "data" to mark it as present.
          mask_0 = mask_0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask_0 == 0xfffffffe.toInt()) {
      // Every defaulted parameter was read, so the primary constructor is enough.
      return SubmitUiVerificationRequest(
          data = data as SubmitUiVerificationRequest.Data
      )
    } else {
      // Fall back to the synthetic constructor that fills in the defaults.
      val localConstructor: Constructor<SubmitUiVerificationRequest> = this.constructorRef
          ?: SubmitUiVerificationRequest::class.java.getDeclaredConstructor(
              SubmitUiVerificationRequest.Data::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor to substitute the default Data while bit 0 is still set;
      // null fills the marker slot.
      return localConstructor.newInstance(
          data,
          mask_0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubmitUiVerificationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
