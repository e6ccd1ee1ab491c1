/*
 * Reads and writes the data object of a verification request as JSON, and hands the nested
 * attributes object to an adapter obtained from Moshi. Reading records in a bit mask which
 * parameters appeared, then picks the direct constructor or the default-filling one from that
 * mask. Writing always emits the attributes key.
 */
package com.jalrador.sdk.inquiry.governmentid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SubmitVerificationRequest_DataJsonAdapter(
  moshi: Moshi
 ) : JsonAdapter<SubmitVerificationRequest.Data>() {
 	private val options: JsonReader.Options =
      JsonReader.Options.of("attributes")

   private val attributesAdapter: JsonAdapter<SubmitVerificationRequest.Attributes> = moshi.adapter(SubmitVerificationRequest.Attributes::class.java, emptySet(), "attributes")

   @Volatile
   private var constructorRef: Constructor<SubmitVerificationRequest.Data>? = null


   override fun toString(): String = buildString(52) {
       append("GeneratedJsonAdapter(").append("SubmitVerificationRequest.Data").append(')')
   }

   override fun fromJson(reader: JsonReader): SubmitVerificationRequest.Data {
     var attributes: SubmitVerificationRequest.Attributes? = null
     // Bit 0 stands for attributes: it starts set, meaning absent, and is cleared once the key is
     // read, so -1 becomes 0xfffffffe.
     var mask0 = -1
     reader.beginObject()
     while (reader.hasNext()) {
       when (reader.selectName(options)) {
         0 -> {
             attributes = attributesAdapter.fromJson(reader)
             if (attributes == null) {
               // A JSON null is rejected because the property is non-null.
               throw Util.unexpectedNull("attributes", "attributes", reader)
             }
             mask0 = mask0 and (1.inv())
         }
       -1 -> {
             // Unknown name, skip it.
             reader.skipName()
             reader.skipValue()
         }
       }
     }
     reader.endObject()
     // All parameters present: call the primary constructor directly.
     if (mask0 == 0xfffffffe.toInt()) {
        return SubmitVerificationRequest.Data(
            attributes = attributes as SubmitVerificationRequest.Attributes
        )
     } else {
       // The key was absent, so bit 0 stays set and tells this constructor to use the default
       // Attributes() instead of the null passed.
       val localConstructor = constructorRef
           ?: SubmitVerificationRequest.Data::class.java.getDeclaredConstructor(
            SubmitVerificationRequest.Attributes::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(
          attributes,
          mask0,
          null
        )
     }
   }

   override fun toJson(writer: JsonWriter, value_: SubmitVerificationRequest.Data?) {
     if (value_ == null) {
       throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
     }
     writer.beginObject()
     // The key is always written, since the property is non-null.
     writer.name("attributes")
     attributesAdapter.toJson(writer, value_.attributes)
     writer.endObject()
   }
}
