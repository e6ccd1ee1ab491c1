/*
 * Gives Dagger the selfie view-factory set through SelfieModule's static provideViewBindings, fed
 * with a SelfieCameraScreenViewFactory from the stored provider. A null result is rejected. create
 * wraps the given provider in a new factory object on every call.
 */
package com.jalrador.sdk.inquiry.selfie;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class SelfieModule_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  private final Provider<SelfieCameraScreenViewFactory> selfieCameraScreenViewFactoryProvider;

  public SelfieModule_ProvideViewBindingsFactory(
      Provider<SelfieCameraScreenViewFactory> selfieCameraScreenViewFactoryProvider) {
    this.selfieCameraScreenViewFactoryProvider = selfieCameraScreenViewFactoryProvider;
  }

  @Override
  public Set<ViewFactory<?>> get() {
    // The provider is read on every call, not once at construction.
    return provideViewBindings(selfieCameraScreenViewFactoryProvider.get());
  }

  public static SelfieModule_ProvideViewBindingsFactory create(
      Provider<SelfieCameraScreenViewFactory> selfieCameraScreenViewFactoryProvider) {
    return new SelfieModule_ProvideViewBindingsFactory(selfieCameraScreenViewFactoryProvider);
  }

  public static Set<ViewFactory<?>> provideViewBindings(
      SelfieCameraScreenViewFactory selfieCameraScreenViewFactory) {
    // checkNotNullFromProvides returns the set unchanged, or throws NullPointerException if it is
    // null.
    return Preconditions.checkNotNullFromProvides(SelfieModule.provideViewBindings(selfieCameraScreenViewFactory));
  }
}
