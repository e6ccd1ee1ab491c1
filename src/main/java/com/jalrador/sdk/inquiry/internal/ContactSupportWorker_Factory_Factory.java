/*
 * Supplies ContactSupportWorker.Factory objects to Dagger: get() pulls an InquiryService from the
 * held provider and passes it to newInstance(), which calls the factory's constructor; create()
 * only wraps the provider.
 */
package com.jalrador.sdk.inquiry.internal;

import com.jalrador.sdk.inquiry.internal.network.InquiryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSupportWorker_Factory_Factory implements Factory<ContactSupportWorker.Factory> {
  private final Provider<InquiryService> serviceProvider;

  public ContactSupportWorker_Factory_Factory(Provider<InquiryService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ContactSupportWorker.Factory get() {
    // The provider is asked again on each call, so whether results share one service depends on
    // how that provider is scoped.
    return newInstance(serviceProvider.get());
  }

  public static ContactSupportWorker_Factory_Factory create(
      Provider<InquiryService> serviceProvider) {
    return new ContactSupportWorker_Factory_Factory(serviceProvider);
  }

  public static ContactSupportWorker.Factory newInstance(InquiryService service) {
    return new ContactSupportWorker.Factory(service);
  }
}
