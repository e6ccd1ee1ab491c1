/*
 * Produces DeviceId objects for Dagger from an Android Context: get() pulls the Context from its
 * provider, and newInstance() constructs a new DeviceId around it, so every call yields a distinct
 * DeviceId.
 */
package com.jalrador.sdk.inquiry.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceId_Factory implements Factory<DeviceId> {
  private final Provider<Context> contextProvider;

  public DeviceId_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceId get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceId_Factory create(Provider<Context> contextProvider) {
    return new DeviceId_Factory(contextProvider);
  }

  public static DeviceId newInstance(Context context) {
    return new DeviceId(context);
  }
}
