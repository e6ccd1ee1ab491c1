/*
 * Creates an InquiryService by handing a Retrofit instance to InquiryModule.inquiryService. The
 * module is fixed per factory, and Retrofit is pulled from the provider whenever get() runs.
 */
package com.jalrador.sdk.inquiry.internal.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InquiryModule_InquiryServiceFactory implements Factory<InquiryService> {
  /**
   * The module instance whose inquiryService method builds the result.
   */
  private final InquiryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InquiryModule_InquiryServiceFactory(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InquiryService get() {
    // Each call fetches Retrofit and calls the module again; nothing is cached here.
    return inquiryService(module, retrofitProvider.get());
  }

  public static InquiryModule_InquiryServiceFactory create(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InquiryModule_InquiryServiceFactory(module, retrofitProvider);
  }

  public static InquiryService inquiryService(InquiryModule instance, Retrofit retrofit) {
    // Lets callers supply the module and Retrofit directly. A null result becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.inquiryService(retrofit));
  }
}
