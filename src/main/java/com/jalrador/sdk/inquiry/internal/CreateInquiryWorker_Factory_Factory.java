/*
 * Supplies CreateInquiryWorker.Factory objects to Dagger: get() resolves an InquiryService from
 * the stored provider and passes it to newInstance(), which invokes the factory's constructor;
 * create() just wraps the provider.
 */
package com.jalrador.sdk.inquiry.internal;

import com.jalrador.sdk.inquiry.internal.network.InquiryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateInquiryWorker_Factory_Factory implements Factory<CreateInquiryWorker.Factory> {
  private final Provider<InquiryService> serviceProvider;

  public CreateInquiryWorker_Factory_Factory(Provider<InquiryService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CreateInquiryWorker.Factory get() {
    // Every call builds a new Factory, and the service it receives is whatever the provider
    // returns on that call.
    return newInstance(serviceProvider.get());
  }

  public static CreateInquiryWorker_Factory_Factory create(
      Provider<InquiryService> serviceProvider) {
    return new CreateInquiryWorker_Factory_Factory(serviceProvider);
  }

  public static CreateInquiryWorker.Factory newInstance(InquiryService service) {
    return new CreateInquiryWorker.Factory(service);
  }
}
