/*
 * Creates GovernmentIdProcessor instances, which need no dependencies, and shares one stateless
 * factory object.
 */
package com.jalrador.sdk.camera;

import dagger.internal.Factory;

public final class GovernmentIdProcessor_Factory implements Factory<GovernmentIdProcessor> {
  @Override
  public GovernmentIdProcessor get() {
    // Returns a new processor on every call; the factory itself is what is shared.
    return newInstance();
  }

  public static GovernmentIdProcessor_Factory create() {
    // The holder class is loaded on first use, so the single factory is made lazily under the
    // JVM's class-initialization locking.
    return InstanceHolder.INSTANCE;
  }

  public static GovernmentIdProcessor newInstance() {
    return new GovernmentIdProcessor();
  }

  private static final class InstanceHolder {
    private static final GovernmentIdProcessor_Factory INSTANCE = new GovernmentIdProcessor_Factory();
  }
}
