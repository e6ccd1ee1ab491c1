/*
 * Reads and writes the outer {"data": ...} object of a create-verification request. Because data
 * has a default, fromJson records in a bitmask whether "data" was read: if so, the public
 * constructor is called directly; if not, the Kotlin defaults constructor is found by reflection,
 * cached in constructorRef, and told through the mask to build Data() itself.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateVerificationRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateVerificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CreateVerificationRequest.Data> =
      moshi.adapter(CreateVerificationRequest.Data::class.java, emptySet(), "data")

  /**
   * Volatile so a constructor stored by one thread is seen by others; simultaneous first calls may
   * each look it up before one is stored.
   */
  @Volatile
  private var constructorRef: Constructor<CreateVerificationRequest>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CreateVerificationRequest").append(')')
      }

  public override fun fromJson(reader: JsonReader): CreateVerificationRequest {
    var data_: CreateVerificationRequest.Data? = null
    // Bit 0 stands for data; a set bit means "not read, use the default", and -1 starts with every
    // bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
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
    // After reading "data" the mask equals 0xfffffffe, so this branch runs; with {} the mask stays
    // -1 and falls through.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateVerificationRequest(
          data = data_ as CreateVerificationRequest.Data
      )
    }
    // Reflectively invoke the synthetic defaults constructor (defaults overload)
    val localConstructor: Constructor<CreateVerificationRequest> = this.constructorRef ?:
        CreateVerificationRequest::class.java.getDeclaredConstructor(CreateVerificationRequest.Data::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Passes data_ (null when absent), the mask with bit 0 still set so the constructor
    // substitutes Data(), and null for the marker parameter that only tells this overload apart.
    return localConstructor.newInstance(
        data_,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateVerificationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
