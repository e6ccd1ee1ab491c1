/*
 * Provides the set of Moshi JsonAdapter.Factory objects from InquiryModule.Companion. The instance
 * get() and the static provideMoshiJsonAdapterFactory follow the same path.
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class InquiryModule_Companion_ProvideMoshiJsonAdapterFactoryFactory implements Factory<Set<JsonAdapter.Factory>> {
  @Override
  public Set<JsonAdapter.Factory> get() {
    return provideMoshiJsonAdapterFactory();
  }

  public static InquiryModule_Companion_ProvideMoshiJsonAdapterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<JsonAdapter.Factory> provideMoshiJsonAdapterFactory() {
    // A null result from the module method fails here with a NullPointerException rather than
    // reaching code that builds Moshi.
    return Preconditions.checkNotNullFromProvides(InquiryModule.Companion.provideMoshiJsonAdapterFactory());
  }

  /**
   * INSTANCE is built the first time create() touches this holder, and then reused.
   */
  private static final class InstanceHolder {
    private static final InquiryModule_Companion_ProvideMoshiJsonAdapterFactoryFactory INSTANCE = new InquiryModule_Companion_ProvideMoshiJsonAdapterFactoryFactory();
  }
}
