/*
 * Produces DocumentSelectWorker instances for Dagger from a provider of an ActivityResultLauncher
 * that takes a String array and a provider of Context. create() only stores the two providers.
 * get() resolves both on each call and forwards them to newInstance, which constructs a new worker
 * every time.
 */
package com.jalrador.sdk.inquiry.document;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentSelectWorker_Factory implements Factory<DocumentSelectWorker> {
  private final Provider<ActivityResultLauncher<String[]>> openDocumentLauncherProvider;

  private final Provider<Context> contextProvider;

  public DocumentSelectWorker_Factory(
      Provider<ActivityResultLauncher<String[]>> openDocumentLauncherProvider,
      Provider<Context> contextProvider) {
    this.openDocumentLauncherProvider = openDocumentLauncherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentSelectWorker get() {
    return newInstance(openDocumentLauncherProvider.get(), contextProvider.get());
  }

  public static DocumentSelectWorker_Factory create(
      Provider<ActivityResultLauncher<String[]>> openDocumentLauncherProvider,
      Provider<Context> contextProvider) {
    return new DocumentSelectWorker_Factory(openDocumentLauncherProvider, contextProvider);
  }

  /**
   * Usable without Dagger when the launcher and context are already at hand; no argument is
   * checked here.
   */
  public static DocumentSelectWorker newInstance(
      ActivityResultLauncher<String[]> openDocumentLauncher, Context context) {
    return new DocumentSelectWorker(openDocumentLauncher, context);
  }
}
