/*
 * Creates a PhoneWorkflow for each get() call from a PhoneService taken from the stored provider.
 * create and the constructor only keep that provider; newInstance builds directly from a given
 * service.
 */
package com.jalrador.sdk.inquiry.phone;

import com.jalrador.sdk.inquiry.phone.network.PhoneService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneWorkflow_Factory implements Factory<PhoneWorkflow> {
  private final Provider<PhoneService> serviceProvider;

  public PhoneWorkflow_Factory(Provider<PhoneService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PhoneWorkflow get() {
    // The service is resolved at call time, not when this factory is constructed.
    return newInstance(serviceProvider.get());
  }

  public static PhoneWorkflow_Factory create(Provider<PhoneService> serviceProvider) {
    return new PhoneWorkflow_Factory(serviceProvider);
  }

  public static PhoneWorkflow newInstance(PhoneService service) {
    return new PhoneWorkflow(service);
  }
}
