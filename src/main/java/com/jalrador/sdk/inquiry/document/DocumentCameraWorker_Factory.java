/*
 * Builds DocumentCameraWorker instances for Dagger from two providers: an ActivityResultLauncher
 * that takes a Uri, and an Android Context. get() resolves both and passes them to newInstance,
 * which calls the worker's constructor directly. create() only stores the providers, so nothing is
 * resolved until get() runs.
 */
package com.jalrador.sdk.inquiry.document;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentCameraWorker_Factory implements Factory<DocumentCameraWorker> {
  private final Provider<ActivityResultLauncher<Uri>> pictureLauncherProvider;

  private final Provider<Context> contextProvider;

  public DocumentCameraWorker_Factory(Provider<ActivityResultLauncher<Uri>> pictureLauncherProvider,
      Provider<Context> contextProvider) {
    this.pictureLauncherProvider = pictureLauncherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentCameraWorker get() {
    // The launcher is resolved before the context, and both are passed on without any check here.
    return newInstance(pictureLauncherProvider.get(), contextProvider.get());
  }

  public static DocumentCameraWorker_Factory create(
      Provider<ActivityResultLauncher<Uri>> pictureLauncherProvider,
      Provider<Context> contextProvider) {
    return new DocumentCameraWorker_Factory(pictureLauncherProvider, contextProvider);
  }

  public static DocumentCameraWorker newInstance(ActivityResultLauncher<Uri> pictureLauncher,
      Context context) {
    return new DocumentCameraWorker(pictureLauncher, context);
  }
}
