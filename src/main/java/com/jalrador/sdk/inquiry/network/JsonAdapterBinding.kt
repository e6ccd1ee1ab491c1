/*
 * Pairs a Class with its JsonAdapter so the pair registers on a Moshi.Builder in one call.
 */
package com.jalrador.sdk.inquiry.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class JsonAdapterBinding<T>(
  val type: Class<T>,
  val adapter: JsonAdapter<T>,
) {
  fun addTo(builder: Moshi.Builder) {
    builder.add(type, adapter)
  }
}
