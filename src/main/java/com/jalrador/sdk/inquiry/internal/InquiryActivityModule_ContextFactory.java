/*
 * Exposes the Context held by an InquiryActivityModule as a Dagger Factory: get() delegates to the
 * static context(), which calls the module's context() method.
 */
package com.jalrador.sdk.inquiry.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InquiryActivityModule_ContextFactory implements Factory<Context> {
  private final InquiryActivityModule module;

  public InquiryActivityModule_ContextFactory(InquiryActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static InquiryActivityModule_ContextFactory create(InquiryActivityModule module) {
    return new InquiryActivityModule_ContextFactory(module);
  }

  public static Context context(InquiryActivityModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing Context fails here instead of later in whatever receives it.
    return Preconditions.checkNotNullFromProvides(instance.context());
  }
}
