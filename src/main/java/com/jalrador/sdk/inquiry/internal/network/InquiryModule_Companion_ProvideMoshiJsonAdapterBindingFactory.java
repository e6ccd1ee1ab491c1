/*
 * Supplies the set of JsonAdapterBinding values built by InquiryModule.Companion. Both get() and
 * the static method pass through one null check, and create() returns a single shared instance
 * because the factory keeps no state.
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.jalrador.sdk.inquiry.network.JsonAdapterBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class InquiryModule_Companion_ProvideMoshiJsonAdapterBindingFactory implements Factory<Set<JsonAdapterBinding<?>>> {
  @Override
  public Set<JsonAdapterBinding<?>> get() {
    return provideMoshiJsonAdapterBinding();
  }

  public static InquiryModule_Companion_ProvideMoshiJsonAdapterBindingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<JsonAdapterBinding<?>> provideMoshiJsonAdapterBinding() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // set is never passed on.
    return Preconditions.checkNotNullFromProvides(InquiryModule.Companion.provideMoshiJsonAdapterBinding());
  }

  /**
   * The nested holder means INSTANCE is created only when create() first reads it, and JVM class
   * initialization creates it once.
   */
  private static final class InstanceHolder {
    private static final InquiryModule_Companion_ProvideMoshiJsonAdapterBindingFactory INSTANCE = new InquiryModule_Companion_ProvideMoshiJsonAdapterBindingFactory();
  }
}
