/*
 * Hands Dagger an UpdateVerificationWorker.Factory built around a DatabaseService. create() wraps
 * a service provider, and get() resolves it and delegates to newInstance, which constructs a new
 * factory on each call.
 */
package com.jalrador.sdk.inquiry.database.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateVerificationWorker_Factory_Factory implements Factory<UpdateVerificationWorker.Factory> {
  private final Provider<DatabaseService> serviceProvider;

  public UpdateVerificationWorker_Factory_Factory(Provider<DatabaseService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UpdateVerificationWorker.Factory get() {
    return newInstance(serviceProvider.get());
  }

  public static UpdateVerificationWorker_Factory_Factory create(
      Provider<DatabaseService> serviceProvider) {
    return new UpdateVerificationWorker_Factory_Factory(serviceProvider);
  }

  /**
   * Static, so a caller that already holds a service can skip the provider.
   */
  public static UpdateVerificationWorker.Factory newInstance(DatabaseService service) {
    return new UpdateVerificationWorker.Factory(service);
  }
}
