/*
 * Exposes UiModule.Companion's set of workflow ViewFactory bindings as a Dagger Factory. The
 * factory keeps no state, so create() hands out one shared instance held in a nested holder class.
 */
package com.jalrador.sdk.inquiry.ui;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class UiModule_Companion_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  @Override
  public Set<ViewFactory<?>> get() {
    return provideViewBindings();
  }

  public static UiModule_Companion_ProvideViewBindingsFactory create() {
    // The JVM initializes the holder class only on first access, which yields a single lazily
    // created instance without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static Set<ViewFactory<?>> provideViewBindings() {
    return Preconditions.checkNotNullFromProvides(UiModule.Companion.provideViewBindings());
  }

  private static final class InstanceHolder {
    private static final UiModule_Companion_ProvideViewBindingsFactory INSTANCE = new UiModule_Companion_ProvideViewBindingsFactory();
  }
}
