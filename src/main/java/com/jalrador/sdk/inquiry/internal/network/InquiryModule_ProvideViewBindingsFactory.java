/*
 * Gives Dagger the set of workflow ViewFactory bindings from InquiryModule.provideViewBindings(),
 * and checkNotNullFromProvides throws if that result is null. InquiryModule_ViewRegistryFactory
 * takes a Provider of this same set type as its input. The factory has no state, so everyone
 * shares the single InstanceHolder instance.
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class InquiryModule_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  @Override
  public Set<ViewFactory<?>> get() {
    return provideViewBindings();
  }

  public static InquiryModule_ProvideViewBindingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<ViewFactory<?>> provideViewBindings() {
    return Preconditions.checkNotNullFromProvides(InquiryModule.provideViewBindings());
  }

  private static final class InstanceHolder {
    private static final InquiryModule_ProvideViewBindingsFactory INSTANCE = new InquiryModule_ProvideViewBindingsFactory();
  }
}
