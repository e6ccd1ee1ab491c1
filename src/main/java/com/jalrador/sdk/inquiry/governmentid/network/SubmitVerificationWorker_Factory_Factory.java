/*
 * Supplies SubmitVerificationWorker.Factory objects to Dagger: get() resolves a
 * GovernmentIdService from the held provider and forwards it to newInstance(), which runs the
 * factory's constructor; create() only stores the provider.
 */
package com.jalrador.sdk.inquiry.governmentid.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitVerificationWorker_Factory_Factory implements Factory<SubmitVerificationWorker.Factory> {
  private final Provider<GovernmentIdService> serviceProvider;

  public SubmitVerificationWorker_Factory_Factory(Provider<GovernmentIdService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SubmitVerificationWorker.Factory get() {
    // The provider is queried on every call, so whether results share one service is decided by
    // the provider, not by this class.
    return newInstance(serviceProvider.get());
  }

  public static SubmitVerificationWorker_Factory_Factory create(
      Provider<GovernmentIdService> serviceProvider) {
    return new SubmitVerificationWorker_Factory_Factory(serviceProvider);
  }

  public static SubmitVerificationWorker.Factory newInstance(GovernmentIdService service) {
    return new SubmitVerificationWorker.Factory(service);
  }
}
