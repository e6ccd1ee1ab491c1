/*
 * Supplies NetworkModule.country() to Dagger, calling the module method afresh on every get(). A
 * null result would throw NullPointerException from checkNotNullFromProvides, which the module
 * avoids by mapping null to an empty string.
 */
package com.jalrador.sdk.inquiry.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_CountryFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_CountryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return country(module);
  }

  public static NetworkModule_CountryFactory create(NetworkModule module) {
    return new NetworkModule_CountryFactory(module);
  }

  public static String country(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.country());
  }
}
