/*
 * Provides Dagger with the Set<Object> from InquiryModule.provideMoshiJsonAdapter(), and
 * checkNotNullFromProvides throws when the module returns null. The factory has no state, so
 * create() always returns the one InstanceHolder instance. Each get() calls the module again and
 * caches nothing.
 */
package com.jalrador.sdk.inquiry.internal.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class InquiryModule_ProvideMoshiJsonAdapterFactory implements Factory<Set<Object>> {
  @Override
  public Set<Object> get() {
    return provideMoshiJsonAdapter();
  }

  public static InquiryModule_ProvideMoshiJsonAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<Object> provideMoshiJsonAdapter() {
    return Preconditions.checkNotNullFromProvides(InquiryModule.provideMoshiJsonAdapter());
  }

  private static final class InstanceHolder {
    private static final InquiryModule_ProvideMoshiJsonAdapterFactory INSTANCE = new InquiryModule_ProvideMoshiJsonAdapterFactory();
  }
}
