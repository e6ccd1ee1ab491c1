/*
 * Same wiring as the companion variant, except that it calls provideViewBindings on
 * GovernmentIdModule itself. get() resolves the view factory provider each time and returns
 * whatever set that method builds.
 */
package com.jalrador.sdk.inquiry.governmentid;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class GovernmentIdModule_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  private final Provider<GovernmentIdCameraScreenViewFactory> governmentIdCameraScreenViewFactoryProvider;

  public GovernmentIdModule_ProvideViewBindingsFactory(
      Provider<GovernmentIdCameraScreenViewFactory> governmentIdCameraScreenViewFactoryProvider) {
    this.governmentIdCameraScreenViewFactoryProvider = governmentIdCameraScreenViewFactoryProvider;
  }

  @Override
  public Set<ViewFactory<?>> get() {
    return provideViewBindings(governmentIdCameraScreenViewFactoryProvider.get());
  }

  public static GovernmentIdModule_ProvideViewBindingsFactory create(
      Provider<GovernmentIdCameraScreenViewFactory> governmentIdCameraScreenViewFactoryProvider) {
    return new GovernmentIdModule_ProvideViewBindingsFactory(governmentIdCameraScreenViewFactoryProvider);
  }

  public static Set<ViewFactory<?>> provideViewBindings(
      GovernmentIdCameraScreenViewFactory governmentIdCameraScreenViewFactory) {
    // A null result is rejected with a NullPointerException rather than returned. The set's
    // contents, including whether it is empty, stay exactly as the module method made them.
    return Preconditions.checkNotNullFromProvides(GovernmentIdModule.provideViewBindings(governmentIdCameraScreenViewFactory));
  }
}
