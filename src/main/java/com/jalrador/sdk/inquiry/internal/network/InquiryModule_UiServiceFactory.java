/*
 * Supplies UiService instances to Dagger by routing a Retrofit through InquiryModule.uiService.
 * get() asks the injected provider for a Retrofit on every call and builds a new service through
 * the module, without caching. Both get() and direct callers go through the static uiService
 * method, so they run the same null check.
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.jalrador.sdk.inquiry.ui.network.UiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InquiryModule_UiServiceFactory implements Factory<UiService> {
  private final InquiryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InquiryModule_UiServiceFactory(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UiService get() {
    return uiService(module, retrofitProvider.get());
  }

  public static InquiryModule_UiServiceFactory create(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InquiryModule_UiServiceFactory(module, retrofitProvider);
  }

  public static UiService uiService(InquiryModule instance, Retrofit retrofit) {
    // If the module's provides method returns null, this check throws here rather than passing
    // null on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.uiService(retrofit));
  }
}
