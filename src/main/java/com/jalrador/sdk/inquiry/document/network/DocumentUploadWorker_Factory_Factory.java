/*
 * Supplies a DocumentUploadWorker.Factory to Dagger. get() pulls a DocumentService from the stored
 * provider and hands it to newInstance, which calls the nested Factory's constructor.
 */
package com.jalrador.sdk.inquiry.document.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentUploadWorker_Factory_Factory implements Factory<DocumentUploadWorker.Factory> {
  private final Provider<DocumentService> serviceProvider;

  public DocumentUploadWorker_Factory_Factory(Provider<DocumentService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DocumentUploadWorker.Factory get() {
    // Nothing is cached here. Each get() asks the provider again, so whether the service instance
    // is shared depends on how that provider is bound.
    return newInstance(serviceProvider.get());
  }

  public static DocumentUploadWorker_Factory_Factory create(
      Provider<DocumentService> serviceProvider) {
    return new DocumentUploadWorker_Factory_Factory(serviceProvider);
  }

  public static DocumentUploadWorker.Factory newInstance(DocumentService service) {
    return new DocumentUploadWorker.Factory(service);
  }
}
