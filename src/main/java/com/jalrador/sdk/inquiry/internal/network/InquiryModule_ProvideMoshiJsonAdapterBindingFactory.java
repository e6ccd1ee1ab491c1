/*
 * Supplies Dagger with the set of JsonAdapterBinding values that
 * InquiryModule.provideMoshiJsonAdapterBinding() returns, and checkNotNullFromProvides throws if
 * that result is null. get() and the static method do the same work, and the static one lets
 * callers skip the factory object. The factory has no state, so create() always returns the single
 * instance that InstanceHolder builds the first time it is used.
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.jalrador.sdk.inquiry.network.JsonAdapterBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class InquiryModule_ProvideMoshiJsonAdapterBindingFactory implements Factory<Set<JsonAdapterBinding<?>>> {
  @Override
  public Set<JsonAdapterBinding<?>> get() {
    return provideMoshiJsonAdapterBinding();
  }

  public static InquiryModule_ProvideMoshiJsonAdapterBindingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<JsonAdapterBinding<?>> provideMoshiJsonAdapterBinding() {
    return Preconditions.checkNotNullFromProvides(InquiryModule.provideMoshiJsonAdapterBinding());
  }

  private static final class InstanceHolder {
    private static final InquiryModule_ProvideMoshiJsonAdapterBindingFactory INSTANCE = new InquiryModule_ProvideMoshiJsonAdapterBindingFactory();
  }
}
