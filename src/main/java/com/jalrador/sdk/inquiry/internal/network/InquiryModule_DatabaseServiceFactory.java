/*
 * Creates a DatabaseService by passing a Retrofit instance to InquiryModule.databaseService. The
 * module instance is fixed when the factory is built, while the Retrofit is fetched from its
 * provider on each get().
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.jalrador.sdk.inquiry.database.network.DatabaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InquiryModule_DatabaseServiceFactory implements Factory<DatabaseService> {
  /**
   * The module instance whose databaseService method does the actual construction.
   */
  private final InquiryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InquiryModule_DatabaseServiceFactory(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DatabaseService get() {
    // Each call fetches Retrofit and builds the service again; this factory caches neither.
    return databaseService(module, retrofitProvider.get());
  }

  public static InquiryModule_DatabaseServiceFactory create(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InquiryModule_DatabaseServiceFactory(module, retrofitProvider);
  }

  public static DatabaseService databaseService(InquiryModule instance, Retrofit retrofit) {
    // Called by get() and usable on its own with an explicit module and Retrofit. A null service
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.databaseService(retrofit));
  }
}
