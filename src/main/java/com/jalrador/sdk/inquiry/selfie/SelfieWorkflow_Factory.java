/*
 * Assembles a SelfieWorkflow from six collaborators. Two are used directly: a camera-permission
 * worker and a selfie detect worker. The other four are factories for the update, submit and check
 * verification workers and for the selfie analyze worker. create and the constructor only store
 * the six providers. Each get() resolves all of them and builds a new workflow through
 * newInstance, which in turn just calls the constructor.
 */
package com.jalrador.sdk.inquiry.selfie;

import com.jalrador.sdk.camera.CameraPermissionWorker;
import com.jalrador.sdk.inquiry.selfie.network.CheckVerificationWorker;
import com.jalrador.sdk.inquiry.selfie.network.SubmitVerificationWorker;
import com.jalrador.sdk.inquiry.selfie.network.UpdateVerificationWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieWorkflow_Factory implements Factory<SelfieWorkflow> {
  private final Provider<CameraPermissionWorker> cameraPermissionWorkerProvider;

  /**
   * Yields UpdateVerificationWorker.Factory objects, not workers, and the workflow receives the
   * factory.
   */
  private final Provider<UpdateVerificationWorker.Factory> updateVerificationWorkerProvider;

  private final Provider<SubmitVerificationWorker.Factory> submitVerificationWorkerProvider;

  private final Provider<CheckVerificationWorker.Factory> checkVerificationWorkerProvider;

  /**
   * Like the three verification providers, this one yields a factory, unlike the permission and
   * detect providers, which yield worker instances.
   */
  private final Provider<SelfieAnalyzeWorker.Factory> selfieAnalyzeWorkerProvider;

  private final Provider<SelfieDetectWorker> selfieDetectWorkerProvider;

  public SelfieWorkflow_Factory(Provider<CameraPermissionWorker> cameraPermissionWorkerProvider,
      Provider<UpdateVerificationWorker.Factory> updateVerificationWorkerProvider,
      Provider<SubmitVerificationWorker.Factory> submitVerificationWorkerProvider,
      Provider<CheckVerificationWorker.Factory> checkVerificationWorkerProvider,
      Provider<SelfieAnalyzeWorker.Factory> selfieAnalyzeWorkerProvider,
      Provider<SelfieDetectWorker> selfieDetectWorkerProvider) {
    this.cameraPermissionWorkerProvider = cameraPermissionWorkerProvider;
    this.updateVerificationWorkerProvider = updateVerificationWorkerProvider;
    this.submitVerificationWorkerProvider = submitVerificationWorkerProvider;
    this.checkVerificationWorkerProvider = checkVerificationWorkerProvider;
    this.selfieAnalyzeWorkerProvider = selfieAnalyzeWorkerProvider;
    this.selfieDetectWorkerProvider = selfieDetectWorkerProvider;
  }

  @Override
  public SelfieWorkflow get() {
    // Providers are resolved left to right in constructor order. If one throws, the providers
    // after it are never called and no workflow is built.
    return newInstance(cameraPermissionWorkerProvider.get(), updateVerificationWorkerProvider.get(), submitVerificationWorkerProvider.get(), checkVerificationWorkerProvider.get(), selfieAnalyzeWorkerProvider.get(), selfieDetectWorkerProvider.get());
  }

  public static SelfieWorkflow_Factory create(
      Provider<CameraPermissionWorker> cameraPermissionWorkerProvider,
      Provider<UpdateVerificationWorker.Factory> updateVerificationWorkerProvider,
      Provider<SubmitVerificationWorker.Factory> submitVerificationWorkerProvider,
      Provider<CheckVerificationWorker.Factory> checkVerificationWorkerProvider,
      Provider<SelfieAnalyzeWorker.Factory> selfieAnalyzeWorkerProvider,
      Provider<SelfieDetectWorker> selfieDetectWorkerProvider) {
    // Stores the providers without calling them, so nothing is resolved until get() runs.
    return new SelfieWorkflow_Factory(cameraPermissionWorkerProvider, updateVerificationWorkerProvider, submitVerificationWorkerProvider, checkVerificationWorkerProvider, selfieAnalyzeWorkerProvider, selfieDetectWorkerProvider);
  }

  /**
   * Parameters map one-to-one onto the constructor in the same order. All six types differ, so
   * swapping two arguments fails to compile instead of misassigning a dependency.
   */
  public static SelfieWorkflow newInstance(CameraPermissionWorker cameraPermissionWorker,
      UpdateVerificationWorker.Factory updateVerificationWorkerFactory,
      SubmitVerificationWorker.Factory submitVerificationWorkerFactory,
      CheckVerificationWorker.Factory checkVerificationWorkerFactory,
      SelfieAnalyzeWorker.Factory selfieAnalyzeWorkerFactory,
      SelfieDetectWorker selfieDetectWorker) {
    return new SelfieWorkflow(cameraPermissionWorker, updateVerificationWorkerFactory, submitVerificationWorkerFactory, checkVerificationWorkerFactory, selfieAnalyzeWorkerFactory, selfieDetectWorker);
  }
}
