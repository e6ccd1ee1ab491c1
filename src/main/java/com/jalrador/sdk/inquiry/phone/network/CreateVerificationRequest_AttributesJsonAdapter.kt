/*
 * Converts the innermost {"countryCode": ...} object of a create-verification request to
 * CreateVerificationRequest.Attributes and back. Since countryCode defaults to "US", an omitted
 * key is left to the Kotlin defaults constructor, reached by reflection and cached, while a
 * present key goes through the plain constructor.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateVerificationRequest_AttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateVerificationRequest.Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  /**
   * Holds the reflected defaults constructor after first use; Volatile makes the stored value
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<CreateVerificationRequest.Attributes>? = null

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CreateVerificationRequest.Attributes").append(')')
      }

  public override fun fromJson(reader: JsonReader): CreateVerificationRequest.Attributes {
    var countryCode: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "countryCode", reader)
          // Clears bit 0, the countryCode bit: -1 becomes 0xfffffffe, that is -2.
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
    // {"countryCode": "CA"} gives mask 0xfffffffe and the direct call with "CA"; {} keeps mask -1
    // and goes to the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateVerificationRequest.Attributes(
          countryCode = countryCode as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor (defaults overload)
    val localConstructor: Constructor<CreateVerificationRequest.Attributes> =
        this.constructorRef ?: CreateVerificationRequest.Attributes::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // With bit 0 set in mask0, the constructor ignores the null countryCode argument and uses
    // "US"; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        countryCode,
        mask0,
        null
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: CreateVerificationRequest.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryCode")
    // The key is written even when the value is the "US" default.
    stringAdapter.toJson(writer, value_.countryCode)
    writer.endObject()
  }
}
