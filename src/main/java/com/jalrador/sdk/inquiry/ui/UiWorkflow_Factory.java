/*
 * Builds a new UiWorkflow on each get() call, passing it the UiTransitionWorker.Factory the
 * injected provider returns at that moment. create() wraps a provider for Dagger, and
 * newInstance() builds a UiWorkflow directly from a factory that is already resolved.
 */
package com.jalrador.sdk.inquiry.ui;

import com.jalrador.sdk.inquiry.ui.network.UiTransitionWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiWorkflow_Factory implements Factory<UiWorkflow> {
  private final Provider<UiTransitionWorker.Factory> transitionWorkerProvider;

  public UiWorkflow_Factory(Provider<UiTransitionWorker.Factory> transitionWorkerProvider) {
    this.transitionWorkerProvider = transitionWorkerProvider;
  }

  @Override
  public UiWorkflow get() {
    // The provider is asked again on every call, so whether the worker factory is shared is
    // decided by the provider's scope, not here.
    return newInstance(transitionWorkerProvider.get());
  }

  public static UiWorkflow_Factory create(
      Provider<UiTransitionWorker.Factory> transitionWorkerProvider) {
    return new UiWorkflow_Factory(transitionWorkerProvider);
  }

  public static UiWorkflow newInstance(UiTransitionWorker.Factory transitionWorker) {
    return new UiWorkflow(transitionWorker);
  }
}
