/*
 * Gives Dagger the phone screens' view-factory set by calling PhoneModule's static
 * provideViewBindings and refusing a null result. Nothing is injected, so the single holder
 * instance serves every create() call.
 */
package com.jalrador.sdk.inquiry.phone;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class PhoneModule_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  @Override
  public Set<ViewFactory<?>> get() {
    return provideViewBindings();
  }

  public static PhoneModule_ProvideViewBindingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<ViewFactory<?>> provideViewBindings() {
    // A null from the module method ends in NullPointerException here rather than later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(PhoneModule.provideViewBindings());
  }

  private static final class InstanceHolder {
    private static final PhoneModule_ProvideViewBindingsFactory INSTANCE = new PhoneModule_ProvideViewBindingsFactory();
  }
}
