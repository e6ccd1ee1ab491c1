/*
 * Wraps DocumentModule.Companion.provideViewBindings() as a Dagger factory that holds no state, so
 * one shared instance serves every create() call.
 */
package com.jalrador.sdk.inquiry.document;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class DocumentModule_Companion_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  @Override
  public Set<ViewFactory<?>> get() {
    return provideViewBindings();
  }

  public static DocumentModule_Companion_ProvideViewBindingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<ViewFactory<?>> provideViewBindings() {
    // Throws if the companion method returns null, so a null set never enters the graph.
    return Preconditions.checkNotNullFromProvides(DocumentModule.Companion.provideViewBindings());
  }

  /**
   * The nested holder delays building the shared instance until create() first loads it.
   */
  private static final class InstanceHolder {
    private static final DocumentModule_Companion_ProvideViewBindingsFactory INSTANCE = new DocumentModule_Companion_ProvideViewBindingsFactory();
  }
}
