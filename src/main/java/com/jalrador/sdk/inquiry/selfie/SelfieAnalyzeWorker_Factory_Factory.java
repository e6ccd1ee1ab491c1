/*
 * Builds SelfieAnalyzeWorker.Factory objects from a Context and a SelfieDirectionFeed, each taken
 * from its own provider. create and the constructor only store the two providers. get resolves
 * both and passes them to newInstance, which calls the constructor, so newInstance also serves
 * callers that hold the values directly.
 */
package com.jalrador.sdk.inquiry.selfie;

import android.content.Context;

import com.jalrador.sdk.camera.SelfieDirectionFeed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieAnalyzeWorker_Factory_Factory implements Factory<SelfieAnalyzeWorker.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<SelfieDirectionFeed> selfieDirectionFeedProvider;

  public SelfieAnalyzeWorker_Factory_Factory(Provider<Context> contextProvider,
      Provider<SelfieDirectionFeed> selfieDirectionFeedProvider) {
    this.contextProvider = contextProvider;
    this.selfieDirectionFeedProvider = selfieDirectionFeedProvider;
  }

  @Override
  public SelfieAnalyzeWorker.Factory get() {
    // A new factory object comes back on every call. Whether results share one Context or feed
    // depends on how the two providers are scoped. The context provider is called first, because
    // Java evaluates arguments left to right.
    return newInstance(contextProvider.get(), selfieDirectionFeedProvider.get());
  }

  public static SelfieAnalyzeWorker_Factory_Factory create(Provider<Context> contextProvider,
      Provider<SelfieDirectionFeed> selfieDirectionFeedProvider) {
    return new SelfieAnalyzeWorker_Factory_Factory(contextProvider, selfieDirectionFeedProvider);
  }

  public static SelfieAnalyzeWorker.Factory newInstance(Context context,
      SelfieDirectionFeed selfieDirectionFeed) {
    return new SelfieAnalyzeWorker.Factory(context, selfieDirectionFeed);
  }
}
