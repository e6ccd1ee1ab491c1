/*
 * Builds CheckVerificationWorker.Factory objects for Dagger from a held DatabaseService provider.
 * get() reads the provider and hands the service to newInstance, which constructs a new factory on
 * each call; create() and newInstance give callers either path.
 */
package com.jalrador.sdk.inquiry.database.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckVerificationWorker_Factory_Factory implements Factory<CheckVerificationWorker.Factory> {
  private final Provider<DatabaseService> serviceProvider;

  public CheckVerificationWorker_Factory_Factory(Provider<DatabaseService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CheckVerificationWorker.Factory get() {
    return newInstance(serviceProvider.get());
  }

  public static CheckVerificationWorker_Factory_Factory create(
      Provider<DatabaseService> serviceProvider) {
    return new CheckVerificationWorker_Factory_Factory(serviceProvider);
  }

  public static CheckVerificationWorker.Factory newInstance(DatabaseService service) {
    return new CheckVerificationWorker.Factory(service);
  }
}
