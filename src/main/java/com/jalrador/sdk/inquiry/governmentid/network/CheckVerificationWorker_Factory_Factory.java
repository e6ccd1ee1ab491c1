/*
 * Supplies CheckVerificationWorker.Factory objects to Dagger: get() asks the held provider for a
 * GovernmentIdService and passes it to newInstance(), which calls the factory's constructor, while
 * create() only wraps a provider.
 */
package com.jalrador.sdk.inquiry.governmentid.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckVerificationWorker_Factory_Factory implements Factory<CheckVerificationWorker.Factory> {
  private final Provider<GovernmentIdService> serviceProvider;

  public CheckVerificationWorker_Factory_Factory(Provider<GovernmentIdService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CheckVerificationWorker.Factory get() {
    // The provider is asked again on every call, so whether two results share one service depends
    // on how that provider is scoped.
    return newInstance(serviceProvider.get());
  }

  public static CheckVerificationWorker_Factory_Factory create(Provider<GovernmentIdService> serviceProvider) {
    return new CheckVerificationWorker_Factory_Factory(serviceProvider);
  }

  public static CheckVerificationWorker.Factory newInstance(GovernmentIdService service) {
    return new CheckVerificationWorker.Factory(service);
  }
}
