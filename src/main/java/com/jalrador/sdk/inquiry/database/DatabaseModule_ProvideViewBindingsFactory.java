/*
 * Gives the dependency graph the set of view factories from the static
 * DatabaseModule.provideViewBindings, throwing NullPointerException when it returns null. get()
 * and the static provideViewBindings share that path, and create() returns one stateless instance
 * built the first time InstanceHolder is loaded.
 */
package com.jalrador.sdk.inquiry.database;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class DatabaseModule_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  @Override
  public Set<ViewFactory<?>> get() {
    return provideViewBindings();
  }

  public static DatabaseModule_ProvideViewBindingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<ViewFactory<?>> provideViewBindings() {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideViewBindings());
  }

  private static final class InstanceHolder {
    private static final DatabaseModule_ProvideViewBindingsFactory INSTANCE = new DatabaseModule_ProvideViewBindingsFactory();
  }
}
