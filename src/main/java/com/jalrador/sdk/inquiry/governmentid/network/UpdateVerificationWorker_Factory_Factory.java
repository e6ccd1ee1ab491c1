/*
 * Supplies UpdateVerificationWorker.Factory objects to Dagger: get() resolves a
 * GovernmentIdService through the stored provider and passes it to newInstance(), which calls the
 * factory's constructor; create() just wraps the provider.
 */
package com.jalrador.sdk.inquiry.governmentid.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateVerificationWorker_Factory_Factory implements Factory<UpdateVerificationWorker.Factory> {
  private final Provider<GovernmentIdService> serviceProvider;

  public UpdateVerificationWorker_Factory_Factory(Provider<GovernmentIdService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UpdateVerificationWorker.Factory get() {
    // Every call builds a new Factory, and the service it receives is whatever the provider
    // returns on that call.
    return newInstance(serviceProvider.get());
  }

  public static UpdateVerificationWorker_Factory_Factory create(
      Provider<GovernmentIdService> serviceProvider) {
    return new UpdateVerificationWorker_Factory_Factory(serviceProvider);
  }

  public static UpdateVerificationWorker.Factory newInstance(GovernmentIdService service) {
    return new UpdateVerificationWorker.Factory(service);
  }
}
