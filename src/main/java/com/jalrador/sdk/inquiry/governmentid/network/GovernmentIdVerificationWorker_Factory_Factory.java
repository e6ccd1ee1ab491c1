/*
 * Builds GovernmentIdVerificationWorker.Factory objects for Dagger: get() pulls a
 * GovernmentIdService from the stored provider and hands it to newInstance(), which invokes the
 * constructor; create() just wraps the provider, and newInstance() also works on its own with a
 * service already in hand.
 */
package com.jalrador.sdk.inquiry.governmentid.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GovernmentIdVerificationWorker_Factory_Factory implements Factory<GovernmentIdVerificationWorker.Factory> {
  private final Provider<GovernmentIdService> serviceProvider;

  public GovernmentIdVerificationWorker_Factory_Factory(Provider<GovernmentIdService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GovernmentIdVerificationWorker.Factory get() {
    // Each call constructs a new Factory object, and the service it receives is whatever the
    // provider returns at that moment.
    return newInstance(serviceProvider.get());
  }

  public static GovernmentIdVerificationWorker_Factory_Factory create(Provider<GovernmentIdService> serviceProvider) {
    return new GovernmentIdVerificationWorker_Factory_Factory(serviceProvider);
  }

  public static GovernmentIdVerificationWorker.Factory newInstance(GovernmentIdService service) {
    return new GovernmentIdVerificationWorker.Factory(service);
  }
}
