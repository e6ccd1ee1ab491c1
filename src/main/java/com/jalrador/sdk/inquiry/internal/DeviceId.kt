/*
 * Gives a random UUID kept in private SharedPreferences, so later reads and later launches return
 * the same value.
 */
package com.jalrador.sdk.inquiry.internal

import android.content.Context
import java.util.UUID
import javax.inject.Inject

/**
 * An id made once per installation and kept in the SDK's preferences.
 */
internal class DeviceId @Inject constructor(context: Context) {
  val value: String by lazy {
    val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    // The value is read once, lazily; the first value is saved with apply, which writes in the
    // background.
    preferences.getString(KEY, null) ?: UUID.randomUUID().toString().also {
      preferences.edit().putString(KEY, it).apply()
    }
  }

  private companion object {
    const val PREFERENCES = "com.jalrador.sdk.inquiry"
    const val KEY = "device_id"
  }
}
