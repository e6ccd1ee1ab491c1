/*
 * Builds a workflow ViewRegistry from the set of ViewFactory bindings that its provider returns.
 * Unlike the stateless factories, it holds a provider, so create() returns a new instance each
 * time.
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.squareup.workflow1.ui.ViewFactory;
import com.squareup.workflow1.ui.ViewRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class InquiryModule_Companion_ViewRegistryFactory implements Factory<ViewRegistry> {
  /**
   * The source of the ViewFactory set. It is read only inside get(), not when the factory is
   * built.
   */
  private final Provider<Set<ViewFactory<?>>> viewBindingsProvider;

  public InquiryModule_Companion_ViewRegistryFactory(
      Provider<Set<ViewFactory<?>>> viewBindingsProvider) {
    this.viewBindingsProvider = viewBindingsProvider;
  }

  @Override
  public ViewRegistry get() {
    // The set is fetched at the moment get() runs, so every call passes the provider's current
    // result into InquiryModule.Companion.viewRegistry.
    return viewRegistry(viewBindingsProvider.get());
  }

  public static InquiryModule_Companion_ViewRegistryFactory create(
      Provider<Set<ViewFactory<?>>> viewBindingsProvider) {
    return new InquiryModule_Companion_ViewRegistryFactory(viewBindingsProvider);
  }

  /**
   * Lets callers build a registry from a set they already hold, without a provider; a null
   * registry throws a NullPointerException.
   */
  public static ViewRegistry viewRegistry(Set<ViewFactory<?>> viewBindings) {
    return Preconditions.checkNotNullFromProvides(InquiryModule.Companion.viewRegistry(viewBindings));
  }
}
