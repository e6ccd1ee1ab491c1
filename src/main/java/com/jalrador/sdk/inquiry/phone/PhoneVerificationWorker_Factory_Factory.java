/*
 * Builds PhoneVerificationWorker.Factory objects. get() takes a PhoneService from the stored
 * provider and passes it to newInstance, which only calls the constructor. That lets code that
 * already has a service skip the provider.
 */
package com.jalrador.sdk.inquiry.phone;

import com.jalrador.sdk.inquiry.phone.network.PhoneService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneVerificationWorker_Factory_Factory implements Factory<PhoneVerificationWorker.Factory> {
  private final Provider<PhoneService> serviceProvider;

  public PhoneVerificationWorker_Factory_Factory(Provider<PhoneService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PhoneVerificationWorker.Factory get() {
    // Each call builds a new factory object. Whether those objects share one PhoneService depends
    // on how the provider is scoped.
    return newInstance(serviceProvider.get());
  }

  public static PhoneVerificationWorker_Factory_Factory create(
      Provider<PhoneService> serviceProvider) {
    return new PhoneVerificationWorker_Factory_Factory(serviceProvider);
  }

  public static PhoneVerificationWorker.Factory newInstance(PhoneService service) {
    return new PhoneVerificationWorker.Factory(service);
  }
}
