/*
 * Assembles a GovernmentIdWorkflow from six dependencies. These are a camera permission worker,
 * factories for the update, submit, check and analyze workers, and a countdown camera worker. The
 * constructor only stores providers, and get() resolves all six in one call before handing them to
 * newInstance. The workflow thus receives factory objects for four of its dependencies and direct
 * instances for the other two.
 */
package com.jalrador.sdk.inquiry.governmentid;

import com.jalrador.sdk.camera.CameraPermissionWorker;
import com.jalrador.sdk.inquiry.governmentid.network.CheckVerificationWorker;
import com.jalrador.sdk.inquiry.governmentid.network.SubmitVerificationWorker;
import com.jalrador.sdk.inquiry.governmentid.network.UpdateVerificationWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GovernmentIdWorkflow_Factory implements Factory<GovernmentIdWorkflow> {
  private final Provider<CameraPermissionWorker> cameraPermissionWorkerProvider;

  /**
   * Despite the field name, this provider yields an UpdateVerificationWorker.Factory, not a
   * worker. The same holds for the next three provider fields.
   */
  private final Provider<UpdateVerificationWorker.Factory> updateVerificationWorkerProvider;

  private final Provider<SubmitVerificationWorker.Factory> submitVerificationWorkerProvider;

  private final Provider<CheckVerificationWorker.Factory> checkVerificationWorkerProvider;

  private final Provider<GovernmentIdAnalyzeWorker.Factory> governmentIdAnalyzeWorkerProvider;

  /**
   * Unlike the four fields above, this one supplies a CountdownCameraWorker instance directly.
   */
  private final Provider<CountdownCameraWorker> countdownCameraWorkerProvider;

  public GovernmentIdWorkflow_Factory(Provider<CameraPermissionWorker> cameraPermissionWorkerProvider,
      Provider<UpdateVerificationWorker.Factory> updateVerificationWorkerProvider,
      Provider<SubmitVerificationWorker.Factory> submitVerificationWorkerProvider,
      Provider<CheckVerificationWorker.Factory> checkVerificationWorkerProvider,
      Provider<GovernmentIdAnalyzeWorker.Factory> governmentIdAnalyzeWorkerProvider,
      Provider<CountdownCameraWorker> countdownCameraWorkerProvider) {
    this.cameraPermissionWorkerProvider = cameraPermissionWorkerProvider;
    this.updateVerificationWorkerProvider = updateVerificationWorkerProvider;
    this.submitVerificationWorkerProvider = submitVerificationWorkerProvider;
    this.checkVerificationWorkerProvider = checkVerificationWorkerProvider;
    this.governmentIdAnalyzeWorkerProvider = governmentIdAnalyzeWorkerProvider;
    this.countdownCameraWorkerProvider = countdownCameraWorkerProvider;
  }

  @Override
  public GovernmentIdWorkflow get() {
    // All six providers are resolved on every call, left to right. If any of them throws, no
    // workflow is built and the exception propagates out of get().
    return newInstance(cameraPermissionWorkerProvider.get(), updateVerificationWorkerProvider.get(), submitVerificationWorkerProvider.get(), checkVerificationWorkerProvider.get(), governmentIdAnalyzeWorkerProvider.get(), countdownCameraWorkerProvider.get());
  }

  public static GovernmentIdWorkflow_Factory create(
      Provider<CameraPermissionWorker> cameraPermissionWorkerProvider,
      Provider<UpdateVerificationWorker.Factory> updateVerificationWorkerProvider,
      Provider<SubmitVerificationWorker.Factory> submitVerificationWorkerProvider,
      Provider<CheckVerificationWorker.Factory> checkVerificationWorkerProvider,
      Provider<GovernmentIdAnalyzeWorker.Factory> governmentIdAnalyzeWorkerProvider,
      Provider<CountdownCameraWorker> countdownCameraWorkerProvider) {
    return new GovernmentIdWorkflow_Factory(cameraPermissionWorkerProvider, updateVerificationWorkerProvider, submitVerificationWorkerProvider, checkVerificationWorkerProvider, governmentIdAnalyzeWorkerProvider, countdownCameraWorkerProvider);
  }

  /**
   * Parameters are positional and must stay in the same order as the constructor fields and the
   * create() arguments. Reordering one list without the others would pass the wrong dependency or
   * fail to compile.
   */
  public static GovernmentIdWorkflow newInstance(
      CameraPermissionWorker cameraPermissionWorker,
      UpdateVerificationWorker.Factory updateVerificationWorkerFactory,
      SubmitVerificationWorker.Factory submitVerificationWorkerFactory,
      CheckVerificationWorker.Factory checkVerificationWorkerFactory,
      GovernmentIdAnalyzeWorker.Factory governmentIdAnalyzeWorkerFactory,
      CountdownCameraWorker countdownCameraWorker) {
    // No null checks happen here; whatever the caller passes goes straight to the
    // GovernmentIdWorkflow constructor.
    return new GovernmentIdWorkflow(cameraPermissionWorker, updateVerificationWorkerFactory, submitVerificationWorkerFactory, checkVerificationWorkerFactory, governmentIdAnalyzeWorkerFactory, countdownCameraWorker);
  }
}
