/*
 * Supplies the String from NetworkConstants.viewRegistry() to the Dagger graph. The stateless
 * factory is shared through a lazily initialised holder class, and a null result throws
 * NullPointerException instead of being injected.
 */
package com.jalrador.sdk.inquiry.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkConstants_ViewRegistryFactory implements Factory<String> {
  @Override
  public String get() {
    return viewRegistry();
  }

  public static NetworkConstants_ViewRegistryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String viewRegistry() {
    return Preconditions.checkNotNullFromProvides(NetworkConstants.viewRegistry());
  }

  private static final class InstanceHolder {
    private static final NetworkConstants_ViewRegistryFactory INSTANCE = new NetworkConstants_ViewRegistryFactory();
  }
}
