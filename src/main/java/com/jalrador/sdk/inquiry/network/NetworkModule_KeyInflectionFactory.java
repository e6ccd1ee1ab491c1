/*
 * Exposes the value returned by NetworkModule.keyInflection() as an injectable String, asking the
 * module on every get(). The static keyInflection method gives the same non-null check without a
 * factory object.
 */
package com.jalrador.sdk.inquiry.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_KeyInflectionFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_KeyInflectionFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return keyInflection(module);
  }

  public static NetworkModule_KeyInflectionFactory create(NetworkModule module) {
    return new NetworkModule_KeyInflectionFactory(module);
  }

  public static String keyInflection(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.keyInflection());
  }
}
