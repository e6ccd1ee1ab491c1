/*
 * Gives Dagger the document view-factory set by calling DocumentModule.provideViewBindings
 * statically, through one shared factory instance.
 */
package com.jalrador.sdk.inquiry.document;

import com.squareup.workflow1.ui.ViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class DocumentModule_ProvideViewBindingsFactory implements Factory<Set<ViewFactory<?>>> {
  @Override
  public Set<ViewFactory<?>> get() {
    return provideViewBindings();
  }

  public static DocumentModule_ProvideViewBindingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<ViewFactory<?>> provideViewBindings() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DocumentModule.provideViewBindings());
  }

  /**
   * The holder class creates the single instance when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final DocumentModule_ProvideViewBindingsFactory INSTANCE = new DocumentModule_ProvideViewBindingsFactory();
  }
}
