/*
 * Supplies the module's Authorization interceptor to Dagger. Each get() invokes
 * NetworkModule.interceptor() again rather than caching a result. A null return throws
 * NullPointerException before it can reach the graph.
 */
package com.jalrador.sdk.inquiry.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_InterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_InterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return interceptor(module);
  }

  public static NetworkModule_InterceptorFactory create(NetworkModule module) {
    return new NetworkModule_InterceptorFactory(module);
  }

  public static Interceptor interceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.interceptor());
  }
}
