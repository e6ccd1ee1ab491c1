/*
 * Creates a DocumentService from a Retrofit instance through InquiryModule.documentService.
 * create() returns a new factory for each module and provider pair, and each get() reads the
 * provider again.
 */
package com.jalrador.sdk.inquiry.internal.network;

import com.jalrador.sdk.inquiry.document.network.DocumentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InquiryModule_DocumentServiceFactory implements Factory<DocumentService> {
  /**
   * The module instance that receives the Retrofit and returns the service.
   */
  private final InquiryModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InquiryModule_DocumentServiceFactory(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentService get() {
    // The Retrofit is obtained at call time, so building the factory does not touch the provider.
    return documentService(module, retrofitProvider.get());
  }

  public static InquiryModule_DocumentServiceFactory create(InquiryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InquiryModule_DocumentServiceFactory(module, retrofitProvider);
  }

  public static DocumentService documentService(InquiryModule instance, Retrofit retrofit) {
    // Shared by get() and by direct callers. checkNotNullFromProvides turns a null result into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.documentService(retrofit));
  }
}
