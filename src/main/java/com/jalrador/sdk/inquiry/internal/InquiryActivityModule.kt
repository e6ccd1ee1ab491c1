/*
 * A Dagger module that provides the given Context, which DeviceId needs.
 */
package com.jalrador.sdk.inquiry.internal

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
internal class InquiryActivityModule(private val context: Context) {
  @Provides
  fun context(): Context = context
}
