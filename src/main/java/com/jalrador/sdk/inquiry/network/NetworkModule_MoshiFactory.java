/*
 * Supplies Moshi by pulling three multibound sets from their providers and passing them to
 * NetworkModule.moshi: plain adapter objects, JsonAdapterBinding pairs and JsonAdapter.Factory
 * instances. This class caches nothing, so each get() builds a new Moshi.
 */
package com.jalrador.sdk.inquiry.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class NetworkModule_MoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  private final Provider<Set<Object>> adaptersProvider;

  /**
   * Kept as Providers and resolved only in get(), so constructing this factory does not require
   * the sets to exist yet.
   */
  private final Provider<Set<JsonAdapterBinding<?>>> bindingsProvider;

  private final Provider<Set<JsonAdapter.Factory>> factoriesProvider;

  public NetworkModule_MoshiFactory(NetworkModule module, Provider<Set<Object>> adaptersProvider, Provider<Set<JsonAdapterBinding<?>>> bindingsProvider, Provider<Set<JsonAdapter.Factory>> factoriesProvider) {
    this.module = module;
    this.adaptersProvider = adaptersProvider;
    this.bindingsProvider = bindingsProvider;
    this.factoriesProvider = factoriesProvider;
  }

  @Override
  public Moshi get() {
    // The module registers factories first, bindings second and plain adapters last. Moshi
    // consults earlier registrations first, so for a type covered twice a factory wins over a
    // binding, and a binding wins over a plain adapter.
    return moshi(module, adaptersProvider.get(), bindingsProvider.get(), factoriesProvider.get());
  }

  public static NetworkModule_MoshiFactory create(NetworkModule module, Provider<Set<Object>> adaptersProvider, Provider<Set<JsonAdapterBinding<?>>> bindingsProvider, Provider<Set<JsonAdapter.Factory>> factoriesProvider) {
    return new NetworkModule_MoshiFactory(module, adaptersProvider, bindingsProvider, factoriesProvider);
  }

  public static Moshi moshi(NetworkModule instance, Set<Object> adapters, Set<JsonAdapterBinding<?>> bindings, Set<JsonAdapter.Factory> factories) {
    return Preconditions.checkNotNullFromProvides(instance.moshi(adapters, bindings, factories));
  }
}
