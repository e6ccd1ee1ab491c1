package com.jalrador.sdk.inquiry.internal;

import com.jalrador.sdk.inquiry.internal.network.InquiryService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies UpdateInquiryWorker.Factory from an InquiryService. The provider is stored unresolved
 * and read only inside get().
 */
public final class UpdateInquiryWorker_Factory_Factory implements Factory<UpdateInquiryWorker.Factory> {
  private final Provider<InquiryService> serviceProvider;

  public UpdateInquiryWorker_Factory_Factory(Provider<InquiryService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UpdateInquiryWorker.Factory get() {
    // Every call returns a new Factory instance.
    return newInstance(serviceProvider.get());
  }

  public static UpdateInquiryWorker_Factory_Factory create(
      Provider<InquiryService> serviceProvider) {
    return new UpdateInquiryWorker_Factory_Factory(serviceProvider);
  }

  public static UpdateInquiryWorker.Factory newInstance(InquiryService service) {
    return new UpdateInquiryWorker.Factory(service);
  }
}
