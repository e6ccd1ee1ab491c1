/*
 * Builds the workflow ViewRegistry by passing a set of ViewFactory bindings to
 * InquiryModule.viewRegistry, and checkNotNullFromProvides throws if the result is null. This
 * factory holds the Provider for its input, so create() returns a new factory on every call.
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.squareup.workflow1.ui.ViewFactory;
import com.squareup.workflow1.ui.ViewRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class InquiryModule_ViewRegistryFactory implements Factory<ViewRegistry> {
  private final Provider<Set<ViewFactory<?>>> viewBindingsProvider;

  public InquiryModule_ViewRegistryFactory(Provider<Set<ViewFactory<?>>> viewBindingsProvider) {
    this.viewBindingsProvider = viewBindingsProvider;
  }

  @Override
  public ViewRegistry get() {
    // Every get() asks the provider again and calls InquiryModule.viewRegistry again, because
    // nothing is cached here.
    return viewRegistry(viewBindingsProvider.get());
  }

  public static InquiryModule_ViewRegistryFactory create(Provider<Set<ViewFactory<?>>> viewBindingsProvider) {
    return new InquiryModule_ViewRegistryFactory(viewBindingsProvider);
  }

  public static ViewRegistry viewRegistry(Set<ViewFactory<?>> viewBindings) {
    return Preconditions.checkNotNullFromProvides(InquiryModule.viewRegistry(viewBindings));
  }
}
