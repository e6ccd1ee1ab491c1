/*
 * Keeps one shared OkHttpClient with 3000 ms read and connect timeouts and an interceptor that
 * adds platform and app-version headers to every request. getOkHttpClient builds the client on its
 * first call and returns the cached one afterwards. setCookies replaces the cached client with one
 * that also stores cookies through the given CookieHandler. A client obtained before setCookies
 * keeps its old setup, and only later calls to getOkHttpClient return the cookie-aware client.
 */
package com.obratia.verdict

import java.net.CookieHandler
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response

object OkHttpProvider {

    /**
     * Stays null until getOkHttpClient or setCookies first runs; setCookies overwrites it every
     * time it is called.
     */
    private var okHttpClient: OkHttpClient? = null

    // Read and connect timeout, applied in milliseconds.
    private const val REQUEST_TIMEOUT = 3000L

    fun getOkHttpClient(): OkHttpClient {
        if (okHttpClient == null) {
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                .readTimeout(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        // addHeader appends, so a request that already carries one of these
                        // headers ends up with a second value rather than a replaced one.
                        return chain.proceed(
                            chain.request().newBuilder()
                                .addHeader("VDPlatform", "android")
                                .addHeader("VDAppVersion", "1.2.87")
                                .build()
                        );
                    }
                })

            okHttpClient = builder.build()
        }

        return okHttpClient!!
    }

    fun setCookies(cookieHandler: CookieHandler) {
        // Builds a fresh client with the same timeouts and headers plus a cookie jar, instead of
        // changing the existing one.
        okHttpClient = OkHttpClient.Builder()
            .readTimeout(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
            .connectTimeout(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
            .cookieJar(JavaNetCookieJar(cookieHandler))
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    return chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("VDPlatform", "android")
                            .addHeader("VDAppVersion", "1.2.87")
                            .build()
                    );
                }
            })
            .build()

    }

}
