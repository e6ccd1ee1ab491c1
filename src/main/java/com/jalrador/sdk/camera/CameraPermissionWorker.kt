/*
 * Workflow worker that checks the camera permission and, when it is missing, launches the injected
 * request launcher, then waits for the user's answer through RequestPermissionResult before it
 * emits.
 */
package com.jalrador.sdk.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.jalrador.sdk.inquiry.permissions.RequestPermissionResult
import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits once whether the camera may be used, asking the user only when it is not granted yet.
 */
class CameraPermissionWorker @Inject constructor(
  private val requestPermissionsLauncher: ActivityResultLauncher<String>,
  private val context: Context,
) : Worker<CameraPermissionWorker.Output> {

  sealed class Output {
    object Granted : Output()
    object Denied : Output()
  }

  override fun run(): Flow<Output> = flow {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      emit(Output.Granted)
      return@flow
    }
    requestPermissionsLauncher.launch(Manifest.permission.CAMERA)
    // Suspends until RequestPermissionResult yields the answer: true maps to Granted and false to
    // Denied.
    emit(if (RequestPermissionResult().receive()) Output.Granted else Output.Denied)
  }

  /**
   * Any two instances count as the same work, so a re-render keeps the running check instead of
   * asking the user again.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean = otherWorker is CameraPermissionWorker
}
