/*
 * Supplies the Uri-input launcher that DocumentPermissionsModule creates for taking a picture. The
 * factory holds only the module and calls takePictureResultLauncher() on every get(), so any
 * sharing of launchers is decided by the module. A null return is rejected with
 * NullPointerException before injection.
 */
package com.jalrador.sdk.inquiry.permissions;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentPermissionsModule_TakePictureResultLauncherFactory implements Factory<ActivityResultLauncher<Uri>> {
  private final DocumentPermissionsModule module;

  public DocumentPermissionsModule_TakePictureResultLauncherFactory(DocumentPermissionsModule module) {
    this.module = module;
  }

  @Override
  public ActivityResultLauncher<Uri> get() {
    return takePictureResultLauncher(module);
  }

  public static DocumentPermissionsModule_TakePictureResultLauncherFactory create(DocumentPermissionsModule module) {
    return new DocumentPermissionsModule_TakePictureResultLauncherFactory(module);
  }

  public static ActivityResultLauncher<Uri> takePictureResultLauncher(DocumentPermissionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.takePictureResultLauncher());
  }
}
