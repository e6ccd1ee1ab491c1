/*
 * Creates a SelfieService by passing Retrofit to InquiryModule.selfieService. Each factory holds
 * one module and one Retrofit provider, and the provider is consulted only when get() runs.
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.jalrador.sdk.inquiry.selfie.network.SelfieService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InquiryModule_SelfieServiceFactory implements Factory<SelfieService> {
  /**
   * The module instance whose selfieService method builds the result.
   */
  private final InquiryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InquiryModule_SelfieServiceFactory(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SelfieService get() {
    // Retrofit is fetched and the service is rebuilt on every call; this factory stores neither.
    return selfieService(module, retrofitProvider.get());
  }

  public static InquiryModule_SelfieServiceFactory create(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InquiryModule_SelfieServiceFactory(module, retrofitProvider);
  }

  public static SelfieService selfieService(InquiryModule instance, Retrofit retrofit) {
    // Shared by get() and direct callers. A null service from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.selfieService(retrofit));
  }
}
