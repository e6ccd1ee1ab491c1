/*
 * Assembles a DocumentWorkflow from three Dagger providers: the camera worker, the select worker
 * and a DocumentUploadWorker.Factory. create() only stores the providers. get() resolves all three
 * at call time, in constructor-argument order, and passes them to newInstance, which builds a new
 * workflow each time. The upload side arrives as a factory rather than a ready worker.
 */
package com.jalrador.sdk.inquiry.document;

import com.jalrador.sdk.inquiry.document.network.DocumentUploadWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentWorkflow_Factory implements Factory<DocumentWorkflow> {
  private final Provider<DocumentCameraWorker> documentCameraWorkerProvider;

  private final Provider<DocumentSelectWorker> documentSelectWorkerProvider;

  /**
   * Despite its name, this provider yields a DocumentUploadWorker.Factory, which matches the third
   * constructor argument.
   */
  private final Provider<DocumentUploadWorker.Factory> documentUploadWorkerProvider;

  public DocumentWorkflow_Factory(Provider<DocumentCameraWorker> documentCameraWorkerProvider,
      Provider<DocumentSelectWorker> documentSelectWorkerProvider,
      Provider<DocumentUploadWorker.Factory> documentUploadWorkerProvider) {
    this.documentCameraWorkerProvider = documentCameraWorkerProvider;
    this.documentSelectWorkerProvider = documentSelectWorkerProvider;
    this.documentUploadWorkerProvider = documentUploadWorkerProvider;
  }

  @Override
  public DocumentWorkflow get() {
    // The providers are called in the order camera, select, upload, so a provider that throws
    // stops construction before the later ones run.
    return newInstance(documentCameraWorkerProvider.get(), documentSelectWorkerProvider.get(), documentUploadWorkerProvider.get());
  }

  public static DocumentWorkflow_Factory create(
      Provider<DocumentCameraWorker> documentCameraWorkerProvider,
      Provider<DocumentSelectWorker> documentSelectWorkerProvider,
      Provider<DocumentUploadWorker.Factory> documentUploadWorkerProvider) {
    return new DocumentWorkflow_Factory(documentCameraWorkerProvider, documentSelectWorkerProvider, documentUploadWorkerProvider);
  }

  public static DocumentWorkflow newInstance(DocumentCameraWorker documentCameraWorker,
      DocumentSelectWorker documentSelectWorker,
      DocumentUploadWorker.Factory documentUploadWorkerFactory) {
    return new DocumentWorkflow(documentCameraWorker, documentSelectWorker, documentUploadWorkerFactory);
  }
}
