/*
 * Supplies DatabaseVerificationWorker.Factory objects to Dagger around a DatabaseService.
 */
package com.jalrador.sdk.inquiry.database.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseVerificationWorker_Factory_Factory implements Factory<DatabaseVerificationWorker.Factory> {
  private final Provider<DatabaseService> serviceProvider;

  public DatabaseVerificationWorker_Factory_Factory(Provider<DatabaseService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DatabaseVerificationWorker.Factory get() {
    // The service is looked up on every get() rather than in the constructor, so each returned
    // factory wraps whatever instance the provider yields at that moment.
    return newInstance(serviceProvider.get());
  }

  public static DatabaseVerificationWorker_Factory_Factory create(
      Provider<DatabaseService> serviceProvider) {
    return new DatabaseVerificationWorker_Factory_Factory(serviceProvider);
  }

  public static DatabaseVerificationWorker.Factory newInstance(DatabaseService service) {
    return new DatabaseVerificationWorker.Factory(service);
  }
}
