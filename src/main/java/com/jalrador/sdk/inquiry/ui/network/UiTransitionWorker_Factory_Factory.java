/*
 * Builds UiTransitionWorker.Factory objects for Dagger. get pulls a UiService and a Moshi from the
 * two providers and passes them to newInstance, which calls the factory's constructor.
 */
package com.jalrador.sdk.inquiry.ui.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiTransitionWorker_Factory_Factory implements
    Factory<UiTransitionWorker.Factory> {
  private final Provider<UiService> uiServiceProvider;

  private final Provider<Moshi> moshiProvider;

  public UiTransitionWorker_Factory_Factory(Provider<UiService> uiServiceProvider,
      Provider<Moshi> moshiProvider) {
    this.uiServiceProvider = uiServiceProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public UiTransitionWorker.Factory get() {
    // The providers are queried on each call, so every get yields a new Factory; whether the
    // service and Moshi are shared depends on how those providers are scoped.
    return newInstance(uiServiceProvider.get(), moshiProvider.get());
  }

  public static UiTransitionWorker_Factory_Factory create(Provider<UiService> uiServiceProvider,
      Provider<Moshi> moshiProvider) {
    return new UiTransitionWorker_Factory_Factory(uiServiceProvider, moshiProvider);
  }

  /**
   * This takes the dependencies directly, so no providers are involved.
   */
  public static UiTransitionWorker.Factory newInstance(UiService uiService, Moshi moshi) {
    return new UiTransitionWorker.Factory(uiService, moshi);
  }
}
