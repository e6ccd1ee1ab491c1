/*
 * Provides the set of Moshi JsonAdapter.Factory objects through a static method on InquiryModule
 * itself. The factory is stateless, so create() returns one shared instance.
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class InquiryModule_ProvideMoshiJsonAdapterFactoryFactory implements Factory<Set<JsonAdapter.Factory>> {
  @Override
  public Set<JsonAdapter.Factory> get() {
    return provideMoshiJsonAdapterFactory();
  }

  public static InquiryModule_ProvideMoshiJsonAdapterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<JsonAdapter.Factory> provideMoshiJsonAdapterFactory() {
    // This path calls InquiryModule.provideMoshiJsonAdapterFactory directly, not through
    // Companion. A null set throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(InquiryModule.provideMoshiJsonAdapterFactory());
  }

  /**
   * The holder builds INSTANCE when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final InquiryModule_ProvideMoshiJsonAdapterFactoryFactory INSTANCE = new InquiryModule_ProvideMoshiJsonAdapterFactoryFactory();
  }
}
