/*
 * Supplies Retrofit by resolving the server endpoint, HTTP client and Moshi from their providers
 * and passing them to NetworkModule.retrofit, which installs Moshi as the body converter.
 */
package com.jalrador.sdk.inquiry.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * This value becomes Retrofit's base URL. Retrofit.Builder throws IllegalArgumentException for
   * an unparsable URL, or for one with path segments but no trailing slash, and that exception
   * surfaces from get().
   */
  private final Provider<String> serverEndpointProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_RetrofitFactory(NetworkModule module, Provider<String> serverEndpointProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.serverEndpointProvider = serverEndpointProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are queried only here, so the client and Moshi are requested no earlier than the
    // first get().
    return retrofit(module, serverEndpointProvider.get(), okHttpClientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_RetrofitFactory create(NetworkModule module, Provider<String> serverEndpointProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_RetrofitFactory(module, serverEndpointProvider, okHttpClientProvider, moshiProvider);
  }

  public static Retrofit retrofit(NetworkModule instance, String serverEndpoint, OkHttpClient okHttpClient, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.retrofit(serverEndpoint, okHttpClient, moshi));
  }
}
