/*
 * Exposes the untyped set of objects returned by InquiryModule.Companion.provideMoshiJsonAdapter.
 * The factory has no fields, so create() always returns the one instance held in the nested
 * holder.
 */
package com.jalrador.sdk.inquiry.internal.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class InquiryModule_Companion_ProvideMoshiJsonAdapterFactory implements Factory<Set<Object>> {
  @Override
  public Set<Object> get() {
    return provideMoshiJsonAdapter();
  }

  public static InquiryModule_Companion_ProvideMoshiJsonAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<Object> provideMoshiJsonAdapter() {
    // The result is checked for null and is never cached here, so each call runs the module method
    // again.
    return Preconditions.checkNotNullFromProvides(InquiryModule.Companion.provideMoshiJsonAdapter());
  }

  private static final class InstanceHolder {
    private static final InquiryModule_Companion_ProvideMoshiJsonAdapterFactory INSTANCE = new InquiryModule_Companion_ProvideMoshiJsonAdapterFactory();
  }
}
