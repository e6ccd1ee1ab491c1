/*
 * Hands Dagger the set of ViewFactory bindings built by GovernmentIdModule's companion object.
 * get() resolves the camera screen view factory and passes it to the companion's
 * provideViewBindings.
 */
package com.jalrador.sdk.inquiry.governmentid;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class GovernmentIdModule_Companion_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  private final Provider<GovernmentIdCameraScreenViewFactory> governmentIdCameraScreenViewFactoryProvider;

  public GovernmentIdModule_Companion_ProvideViewBindingsFactory(
      Provider<GovernmentIdCameraScreenViewFactory> governmentIdCameraScreenViewFactoryProvider) {
    this.governmentIdCameraScreenViewFactoryProvider = governmentIdCameraScreenViewFactoryProvider;
  }

  @Override
  public Set<ViewFactory<?>> get() {
    // The provider is asked again on every call, and a fresh call into the module method follows.
    return provideViewBindings(governmentIdCameraScreenViewFactoryProvider.get());
  }

  public static GovernmentIdModule_Companion_ProvideViewBindingsFactory create(
      Provider<GovernmentIdCameraScreenViewFactory> governmentIdCameraScreenViewFactoryProvider) {
    return new GovernmentIdModule_Companion_ProvideViewBindingsFactory(governmentIdCameraScreenViewFactoryProvider);
  }

  public static Set<ViewFactory<?>> provideViewBindings(
      GovernmentIdCameraScreenViewFactory governmentIdCameraScreenViewFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null set. An empty set passes through unchanged.
    return Preconditions.checkNotNullFromProvides(GovernmentIdModule.Companion.provideViewBindings(governmentIdCameraScreenViewFactory));
  }
}
