/*
 * Supplies the set of workflow ViewFactory bindings from InquiryModule.Companion. That set is the
 * input that InquiryModule_Companion_ViewRegistryFactory turns into a ViewRegistry.
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class InquiryModule_Companion_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  @Override
  public Set<ViewFactory<?>> get() {
    return provideViewBindings();
  }

  public static InquiryModule_Companion_ProvideViewBindingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<ViewFactory<?>> provideViewBindings() {
    // Each call runs the module method again and checks the result for null, so this factory keeps
    // no set of its own.
    return Preconditions.checkNotNullFromProvides(InquiryModule.Companion.provideViewBindings());
  }

  private static final class InstanceHolder {
    private static final InquiryModule_Companion_ProvideViewBindingsFactory INSTANCE = new InquiryModule_Companion_ProvideViewBindingsFactory();
  }
}
