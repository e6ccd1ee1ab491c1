/*
 * Builds DatabaseWorkflow objects for the dependency graph from two worker factories, each taken
 * from its own Provider. create() only wraps the providers without calling them. Each get()
 * resolves both providers and passes the results to newInstance, which calls the constructor.
 */
package com.jalrador.sdk.inquiry.database;

import com.jalrador.sdk.inquiry.database.network.CheckVerificationWorker;
import com.jalrador.sdk.inquiry.database.network.UpdateVerificationWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseWorkflow_Factory implements Factory<DatabaseWorkflow> {
  /**
   * Both providers are stored unresolved, and each get() asks them again, so whether the worker
   * factories are shared depends on how the graph scopes them.
   */
  private final Provider<UpdateVerificationWorker.Factory> updateVerificationWorkerProvider;

  private final Provider<CheckVerificationWorker.Factory> checkVerificationWorkerProvider;

  public DatabaseWorkflow_Factory(
      Provider<UpdateVerificationWorker.Factory> updateVerificationWorkerProvider,
      Provider<CheckVerificationWorker.Factory> checkVerificationWorkerProvider) {
    this.updateVerificationWorkerProvider = updateVerificationWorkerProvider;
    this.checkVerificationWorkerProvider = checkVerificationWorkerProvider;
  }

  @Override
  public DatabaseWorkflow get() {
    // The update provider is read before the check provider, matching the constructor's parameter
    // order.
    return newInstance(updateVerificationWorkerProvider.get(), checkVerificationWorkerProvider.get());
  }

  public static DatabaseWorkflow_Factory create(
      Provider<UpdateVerificationWorker.Factory> updateVerificationWorkerProvider,
      Provider<CheckVerificationWorker.Factory> checkVerificationWorkerProvider) {
    return new DatabaseWorkflow_Factory(updateVerificationWorkerProvider, checkVerificationWorkerProvider);
  }

  public static DatabaseWorkflow newInstance(UpdateVerificationWorker.Factory updateVerificationWorkerFactory,
      CheckVerificationWorker.Factory checkVerificationWorkerFactory) {
    // Lets callers who already hold both worker factories build a workflow without going through
    // providers.
    return new DatabaseWorkflow(updateVerificationWorkerFactory, checkVerificationWorkerFactory);
  }
}
