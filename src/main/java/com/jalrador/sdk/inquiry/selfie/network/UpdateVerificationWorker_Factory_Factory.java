/*
 * Supplies UpdateVerificationWorker.Factory objects through Dagger. create stores a SelfieService
 * provider, and get reads it and forwards the service to newInstance, which builds the factory.
 */
package com.jalrador.sdk.inquiry.selfie.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateVerificationWorker_Factory_Factory implements Factory<UpdateVerificationWorker.Factory> {
  private final Provider<SelfieService> serviceProvider;

  public UpdateVerificationWorker_Factory_Factory(Provider<SelfieService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * No caching happens here, so every call yields a newly constructed factory built from the
   * provider's current service.
   */
  @Override
  public UpdateVerificationWorker.Factory get() {
    return newInstance(serviceProvider.get());
  }

  public static UpdateVerificationWorker_Factory_Factory create(
      Provider<SelfieService> serviceProvider) {
    return new UpdateVerificationWorker_Factory_Factory(serviceProvider);
  }

  /**
   * Lets callers with a service in hand build the factory without a provider.
   */
  public static UpdateVerificationWorker.Factory newInstance(SelfieService service) {
    return new UpdateVerificationWorker.Factory(service);
  }
}
