/*
 * Supplies CheckInquiryWorker.Factory objects to Dagger from two providers, an InquiryService and
 * a DeviceId. get() resolves both and passes them to newInstance(), which forwards them to the
 * factory's constructor, while create() only stores the providers.
 */
package com.jalrador.sdk.inquiry.internal;

import com.jalrador.sdk.inquiry.internal.network.InquiryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInquiryWorker_Factory_Factory implements Factory<CheckInquiryWorker.Factory> {
  private final Provider<InquiryService> serviceProvider;

  private final Provider<DeviceId> deviceIdProvider;

  public CheckInquiryWorker_Factory_Factory(Provider<InquiryService> serviceProvider,
      Provider<DeviceId> deviceIdProvider) {
    this.serviceProvider = serviceProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public CheckInquiryWorker.Factory get() {
    // Both providers are read on every call, the service first and then the device id;
    // newInstance() takes them in that same order.
    return newInstance(serviceProvider.get(), deviceIdProvider.get());
  }

  public static CheckInquiryWorker_Factory_Factory create(Provider<InquiryService> serviceProvider,
      Provider<DeviceId> deviceIdProvider) {
    return new CheckInquiryWorker_Factory_Factory(serviceProvider, deviceIdProvider);
  }

  public static CheckInquiryWorker.Factory newInstance(InquiryService service, DeviceId deviceId) {
    return new CheckInquiryWorker.Factory(service, deviceId);
  }
}
