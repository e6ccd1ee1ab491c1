/*
 * Supplies an OkHttpClient by fetching the Authorization interceptor and the header map from their
 * providers and handing them to NetworkModule.okhttpClient. The module method carries no scope
 * annotation and this factory caches nothing, so each get() builds a separate client with its own
 * interceptor chain.
 */
package com.jalrador.sdk.inquiry.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_OkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> interceptorProvider;

  /**
   * Each entry becomes a request header, except those with an empty value, which the module's
   * first interceptor drops.
   */
  private final Provider<Map<String, String>> headersProvider;

  public NetworkModule_OkhttpClientFactory(NetworkModule module, Provider<Interceptor> interceptorProvider, Provider<Map<String, String>> headersProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.headersProvider = headersProvider;
  }

  @Override
  public OkHttpClient get() {
    return okhttpClient(module, interceptorProvider.get(), headersProvider.get());
  }

  public static NetworkModule_OkhttpClientFactory create(NetworkModule module, Provider<Interceptor> interceptorProvider, Provider<Map<String, String>> headersProvider) {
    return new NetworkModule_OkhttpClientFactory(module, interceptorProvider, headersProvider);
  }

  public static OkHttpClient okhttpClient(NetworkModule instance, Interceptor interceptor, Map<String, String> headers) {
    return Preconditions.checkNotNullFromProvides(instance.okhttpClient(interceptor, headers));
  }
}
