/*
 * Supplies the launcher that DocumentPermissionsModule creates for opening documents, whose input
 * type is String[]. Each get() calls openDocumentResultLauncher() on the module again with no
 * caching here, so whether callers share one launcher depends on the module. A null result throws
 * NullPointerException through checkNotNullFromProvides rather than reaching the injection site.
 */
package com.jalrador.sdk.inquiry.permissions;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocumentPermissionsModule_OpenDocumentResultLauncherFactory implements Factory<ActivityResultLauncher<String[]>> {
  private final DocumentPermissionsModule module;

  public DocumentPermissionsModule_OpenDocumentResultLauncherFactory(DocumentPermissionsModule module) {
    this.module = module;
  }

  @Override
  public ActivityResultLauncher<String[]> get() {
    return openDocumentResultLauncher(module);
  }

  public static DocumentPermissionsModule_OpenDocumentResultLauncherFactory create(DocumentPermissionsModule module) {
    return new DocumentPermissionsModule_OpenDocumentResultLauncherFactory(module);
  }

  public static ActivityResultLauncher<String[]> openDocumentResultLauncher(DocumentPermissionsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.openDocumentResultLauncher());
  }
}
