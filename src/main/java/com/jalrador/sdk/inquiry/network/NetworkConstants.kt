/*
 * Dagger module that supplies the server address: the jalrador.server system property when it is
 * set, otherwise a fixed default.
 */
package com.jalrador.sdk.inquiry.network

import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic

@Module
internal class NetworkConstants {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun viewRegistry() = System.getProperty("jalrador.server") ?: "https://service.example"
    }
}
