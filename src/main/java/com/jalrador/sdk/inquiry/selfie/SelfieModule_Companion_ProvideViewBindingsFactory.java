/*
 * Supplies the selfie screens' view-factory set. It takes a SelfieCameraScreenViewFactory from its
 * provider, passes it to the companion's provideViewBindings, and rejects a null result. This
 * factory depends on a provider, so create builds a new instance each time instead of returning a
 * shared holder instance.
 */
package com.jalrador.sdk.inquiry.selfie;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class SelfieModule_Companion_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  private final Provider<SelfieCameraScreenViewFactory> selfieCameraScreenViewFactoryProvider;

  public SelfieModule_Companion_ProvideViewBindingsFactory(
      Provider<SelfieCameraScreenViewFactory> selfieCameraScreenViewFactoryProvider) {
    this.selfieCameraScreenViewFactoryProvider = selfieCameraScreenViewFactoryProvider;
  }

  @Override
  public Set<ViewFactory<?>> get() {
    // The view factory is resolved on each get(), so each returned set is built from whatever the
    // provider yields at that moment.
    return provideViewBindings(selfieCameraScreenViewFactoryProvider.get());
  }

  public static SelfieModule_Companion_ProvideViewBindingsFactory create(
      Provider<SelfieCameraScreenViewFactory> selfieCameraScreenViewFactoryProvider) {
    return new SelfieModule_Companion_ProvideViewBindingsFactory(selfieCameraScreenViewFactoryProvider);
  }

  public static Set<ViewFactory<?>> provideViewBindings(
      SelfieCameraScreenViewFactory selfieCameraScreenViewFactory) {
    // A null set from the companion method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SelfieModule.Companion.provideViewBindings(selfieCameraScreenViewFactory));
  }
}
