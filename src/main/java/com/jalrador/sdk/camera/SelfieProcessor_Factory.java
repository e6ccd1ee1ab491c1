/*
 * Dagger factory for SelfieProcessor: create returns one shared factory held by a lazily loaded
 * nested holder, and each get builds a new SelfieProcessor.
 */
package com.jalrador.sdk.camera;

import dagger.internal.Factory;

public final class SelfieProcessor_Factory implements Factory<SelfieProcessor> {
  @Override
  public SelfieProcessor get() {
    return newInstance();
  }

  public static SelfieProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelfieProcessor newInstance() {
    return new SelfieProcessor();
  }

  private static final class InstanceHolder {
    private static final SelfieProcessor_Factory INSTANCE = new SelfieProcessor_Factory();
  }
}
