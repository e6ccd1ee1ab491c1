/*
 * Supplies CreateInquirySessionWorker.Factory objects to Dagger, built from an InquiryService and
 * a DeviceId. get() resolves both providers and hands the values to newInstance(), which forwards
 * them unchanged to the factory's constructor; create() only stores the two providers.
 */
package com.jalrador.sdk.inquiry.internal;

import com.jalrador.sdk.inquiry.internal.network.InquiryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateInquirySessionWorker_Factory_Factory implements Factory<CreateInquirySessionWorker.Factory> {
  private final Provider<InquiryService> serviceProvider;

  private final Provider<DeviceId> deviceIdProvider;

  public CreateInquirySessionWorker_Factory_Factory(Provider<InquiryService> serviceProvider,
      Provider<DeviceId> deviceIdProvider) {
    this.serviceProvider = serviceProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public CreateInquirySessionWorker.Factory get() {
    // Both providers are resolved on every call, service before device id, matching the parameter
    // order of newInstance() and the Factory constructor; a failure in either provider propagates
    // out of this call.
    return newInstance(serviceProvider.get(), deviceIdProvider.get());
  }

  public static CreateInquirySessionWorker_Factory_Factory create(
      Provider<InquiryService> serviceProvider, Provider<DeviceId> deviceIdProvider) {
    return new CreateInquirySessionWorker_Factory_Factory(serviceProvider, deviceIdProvider);
  }

  public static CreateInquirySessionWorker.Factory newInstance(InquiryService service,
      DeviceId deviceId) {
    return new CreateInquirySessionWorker.Factory(service, deviceId);
  }
}
