/*
 * Creates a GovernmentIdService by passing Retrofit to InquiryModule.governmentService. The method
 * names use "governmentService" while the return type is GovernmentIdService.
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.jalrador.sdk.inquiry.governmentid.network.GovernmentIdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InquiryModule_GovernmentServiceFactory implements Factory<GovernmentIdService> {
  /**
   * The module instance used for construction; it is set once in the constructor.
   */
  private final InquiryModule module;

  /**
   * The source of Retrofit, read on every get() call rather than at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public InquiryModule_GovernmentServiceFactory(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GovernmentIdService get() {
    // The service is built again on each call; no result is kept in this factory.
    return governmentService(module, retrofitProvider.get());
  }

  public static InquiryModule_GovernmentServiceFactory create(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InquiryModule_GovernmentServiceFactory(module, retrofitProvider);
  }

  public static GovernmentIdService governmentService(InquiryModule instance, Retrofit retrofit) {
    // A null service from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.governmentService(retrofit));
  }
}
