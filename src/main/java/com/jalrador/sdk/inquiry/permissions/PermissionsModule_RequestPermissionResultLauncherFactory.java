/*
 * Supplies the String-input launcher that PermissionsModule builds for requesting a permission.
 * Every get() delegates to requestPermissionResultLauncher() on the module without caching, and
 * the static method of the same name applies the same non-null check. A null return throws
 * NullPointerException instead of being injected.
 */
package com.jalrador.sdk.inquiry.permissions;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsModule_RequestPermissionResultLauncherFactory implements Factory<ActivityResultLauncher<String>> {
  private final PermissionsModule module;

  public PermissionsModule_RequestPermissionResultLauncherFactory(PermissionsModule module) {
    this.module = module;
  }

  @Override
  public ActivityResultLauncher<String> get() {
    return requestPermissionResultLauncher(module);
  }

  public static PermissionsModule_RequestPermissionResultLauncherFactory create(PermissionsModule module) {
    return new PermissionsModule_RequestPermissionResultLauncherFactory(module);
  }

  public static ActivityResultLauncher<String> requestPermissionResultLauncher(PermissionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.requestPermissionResultLauncher());
  }
}
