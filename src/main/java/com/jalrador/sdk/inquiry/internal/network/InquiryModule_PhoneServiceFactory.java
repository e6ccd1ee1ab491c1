/*
 * Creates a PhoneService from Retrofit through InquiryModule.phoneService. The module instance is
 * stored when the factory is built, and the Retrofit provider is read anew on every get().
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.jalrador.sdk.inquiry.phone.network.PhoneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InquiryModule_PhoneServiceFactory implements Factory<PhoneService> {
  /**
   * The module instance that does the construction. Each factory is bound to one module.
   */
  private final InquiryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InquiryModule_PhoneServiceFactory(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PhoneService get() {
    // Every call re-reads the provider and builds the service again.
    return phoneService(module, retrofitProvider.get());
  }

  public static InquiryModule_PhoneServiceFactory create(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InquiryModule_PhoneServiceFactory(module, retrofitProvider);
  }

  public static PhoneService phoneService(InquiryModule instance, Retrofit retrofit) {
    // Called by get() and usable on its own. A null service throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.phoneService(retrofit));
  }
}
