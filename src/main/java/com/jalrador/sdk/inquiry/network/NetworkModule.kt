/*
 * Builds the networking stack: an OkHttpClient that adds configured headers and normalises
 * Authorization, a Moshi assembled from multibound adapter sets, and a Retrofit joining both to
 * the server endpoint. The optional routing country lives in the module and is exposed as a
 * String.
 */
package com.jalrador.sdk.inquiry.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module(includes = [NetworkConstants::class])
internal class NetworkModule(private val routingCountry: String? = null) {

  @Provides
  fun interceptor(): Interceptor = Interceptor { chain ->
    val request = chain.request()
    val token = request.header("Authorization")
    // A request with no Authorization header, or one already starting with Bearer, passes
    // unchanged, so the prefix is never doubled; a bare abc becomes Bearer abc.
    if (token == null || token.startsWith("Bearer ")) {
      chain.proceed(request)
    } else {
      chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
  }

  @Provides
  fun keyInflection(): String = "camel"

  /**
   * Dagger rejects null from provides methods, so an absent country becomes an empty string.
   */
  @Provides
  fun country(): String = routingCountry.orEmpty()

  @Provides
  fun okhttpClient(
    interceptor: Interceptor,
    headers: Map<String, String>,
  ): OkHttpClient = OkHttpClient.Builder()
    .addInterceptor { chain ->
      val builder = chain.request().newBuilder()
      headers.filterValues { it.isNotEmpty() }.forEach { (name, value) -> builder.header(name, value) }
      chain.proceed(builder.build())
    }
    .addInterceptor(interceptor)
    .build()

  @Provides
  @Singleton
  fun moshi(
    adapters: Set<@JvmSuppressWildcards Any>,
    bindings: Set<@JvmSuppressWildcards JsonAdapterBinding<*>>,
    factories: Set<@JvmSuppressWildcards JsonAdapter.Factory>,
  ): Moshi = Moshi.Builder()
    .apply {
      factories.forEach { add(it) }
      bindings.forEach { it.addTo(this) }
      adapters.forEach { add(it) }
    }
    .build()

  @Provides
  @Singleton
  fun retrofit(
    serverEndpoint: String,
    okHttpClient: OkHttpClient,
    moshi: Moshi,
  ): Retrofit = Retrofit.Builder()
    .baseUrl(serverEndpoint)
    .client(okHttpClient)
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .build()
}
