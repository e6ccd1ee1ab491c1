/*
 * Supplies the set of view factories for the phone screens by calling the companion's
 * provideViewBindings and turning a null result into an error. The factory has no dependencies, so
 * create hands out one shared instance instead of building a new one.
 */
package com.jalrador.sdk.inquiry.phone;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class PhoneModule_Companion_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  @Override
  public Set<ViewFactory<?>> get() {
    return provideViewBindings();
  }

  public static PhoneModule_Companion_ProvideViewBindingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<ViewFactory<?>> provideViewBindings() {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // consumers never receive a null set.
    return Preconditions.checkNotNullFromProvides(PhoneModule.Companion.provideViewBindings());
  }

  /**
   * The JVM initializes this nested class, and so builds INSTANCE, on the first create() call,
   * exactly once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final PhoneModule_Companion_ProvideViewBindingsFactory INSTANCE = new PhoneModule_Companion_ProvideViewBindingsFactory();
  }
}
