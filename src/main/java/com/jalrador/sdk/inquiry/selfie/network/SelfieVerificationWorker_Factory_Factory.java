/*
 * Supplies SelfieVerificationWorker.Factory objects through Dagger. get pulls a SelfieService from
 * the held provider and passes it to newInstance, which calls the factory constructor.
 */
package com.jalrador.sdk.inquiry.selfie.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieVerificationWorker_Factory_Factory implements Factory<SelfieVerificationWorker.Factory> {
  private final Provider<SelfieService> serviceProvider;

  public SelfieVerificationWorker_Factory_Factory(Provider<SelfieService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * The provider is read lazily, once per call rather than at construction, and each call returns
   * a distinct factory instance.
   */
  @Override
  public SelfieVerificationWorker.Factory get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Only stores the provider, so no service is fetched until get runs.
   */
  public static SelfieVerificationWorker_Factory_Factory create(
      Provider<SelfieService> serviceProvider) {
    return new SelfieVerificationWorker_Factory_Factory(serviceProvider);
  }

  public static SelfieVerificationWorker.Factory newInstance(SelfieService service) {
    return new SelfieVerificationWorker.Factory(service);
  }
}
