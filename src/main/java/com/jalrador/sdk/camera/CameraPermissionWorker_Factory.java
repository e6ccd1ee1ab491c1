/*
 * Builds CameraPermissionWorker from a permission-request launcher and a Context, both taken from
 * providers at call time and not at construction.
 */
package com.jalrador.sdk.camera;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraPermissionWorker_Factory implements Factory<CameraPermissionWorker> {
  private final Provider<ActivityResultLauncher<String>> requestPermissionsLauncherProvider;

  private final Provider<Context> contextProvider;

  public CameraPermissionWorker_Factory(
      Provider<ActivityResultLauncher<String>> requestPermissionsLauncherProvider,
      Provider<Context> contextProvider) {
    this.requestPermissionsLauncherProvider = requestPermissionsLauncherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraPermissionWorker get() {
    // Each call asks both providers again and builds a new worker, so nothing is cached here
    // unless the providers cache.
    return newInstance(requestPermissionsLauncherProvider.get(), contextProvider.get());
  }

  public static CameraPermissionWorker_Factory create(
      Provider<ActivityResultLauncher<String>> requestPermissionsLauncherProvider,
      Provider<Context> contextProvider) {
    return new CameraPermissionWorker_Factory(requestPermissionsLauncherProvider, contextProvider);
  }

  /**
   * Takes ready values and skips the providers, so callers can build a worker directly.
   */
  public static CameraPermissionWorker newInstance(
      ActivityResultLauncher<String> requestPermissionsLauncher, Context context) {
    return new CameraPermissionWorker(requestPermissionsLauncher, context);
  }
}
