/*
 * Hands the dependency graph the set of view factories built by the companion object's
 * provideViewBindings, throwing NullPointerException if that call yields null. The factory keeps
 * no state, so one instance, made when InstanceHolder is first loaded, serves every create() call.
 */
package com.jalrador.sdk.inquiry.database;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class DatabaseModule_Companion_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  @Override
  public Set<ViewFactory<?>> get() {
    return provideViewBindings();
  }

  public static DatabaseModule_Companion_ProvideViewBindingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<ViewFactory<?>> provideViewBindings() {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideViewBindings());
  }

  private static final class InstanceHolder {
    private static final DatabaseModule_Companion_ProvideViewBindingsFactory INSTANCE = new DatabaseModule_Companion_ProvideViewBindingsFactory();
  }
}
