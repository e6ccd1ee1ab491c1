/*
 * Produces a GovernmentIdAnalyzeWorker.Factory from a Context plus three camera feeds: front,
 * PDF417 barcode and front-or-back. The constructor only stores the four providers, and get()
 * resolves them together. get() then delegates to newInstance, so the same construction is
 * reachable with ready instances. This class keeps no reference to what it returns, and each get()
 * builds a new factory object.
 */
package com.jalrador.sdk.inquiry.governmentid;

import android.content.Context;

import com.jalrador.sdk.camera.GovernmentIdBarcodePdf417Feed;
import com.jalrador.sdk.camera.GovernmentIdFrontFeed;
import com.jalrador.sdk.camera.GovernmentIdFrontOrBackFeed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GovernmentIdAnalyzeWorker_Factory_Factory implements Factory<GovernmentIdAnalyzeWorker.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<GovernmentIdFrontFeed> governmentIdFrontFeedProvider;

  private final Provider<GovernmentIdBarcodePdf417Feed> governmentIdBarcodePdf417FeedProvider;

  private final Provider<GovernmentIdFrontOrBackFeed> governmentIdFrontOrBackFeedProvider;

  public GovernmentIdAnalyzeWorker_Factory_Factory(Provider<Context> contextProvider,
      Provider<GovernmentIdFrontFeed> governmentIdFrontFeedProvider,
      Provider<GovernmentIdBarcodePdf417Feed> governmentIdBarcodePdf417FeedProvider,
      Provider<GovernmentIdFrontOrBackFeed> governmentIdFrontOrBackFeedProvider) {
    this.contextProvider = contextProvider;
    this.governmentIdFrontFeedProvider = governmentIdFrontFeedProvider;
    this.governmentIdBarcodePdf417FeedProvider = governmentIdBarcodePdf417FeedProvider;
    this.governmentIdFrontOrBackFeedProvider = governmentIdFrontOrBackFeedProvider;
  }

  @Override
  public GovernmentIdAnalyzeWorker.Factory get() {
    // Argument order must match the Factory constructor: context, front feed, barcode feed, then
    // front-or-back feed. All four providers are resolved on each call, left to right. If one
    // throws, no factory is built and the exception leaves get().
    return newInstance(contextProvider.get(), governmentIdFrontFeedProvider.get(), governmentIdBarcodePdf417FeedProvider.get(), governmentIdFrontOrBackFeedProvider.get());
  }

  public static GovernmentIdAnalyzeWorker_Factory_Factory create(
      Provider<Context> contextProvider,
      Provider<GovernmentIdFrontFeed> governmentIdFrontFeedProvider,
      Provider<GovernmentIdBarcodePdf417Feed> governmentIdBarcodePdf417FeedProvider,
      Provider<GovernmentIdFrontOrBackFeed> governmentIdFrontOrBackFeedProvider) {
    return new GovernmentIdAnalyzeWorker_Factory_Factory(contextProvider, governmentIdFrontFeedProvider, governmentIdBarcodePdf417FeedProvider, governmentIdFrontOrBackFeedProvider);
  }

  /**
   * Static path for callers that already hold the four instances. It adds no checks of its own, so
   * every argument goes straight to the nested Factory constructor as given.
   */
  public static GovernmentIdAnalyzeWorker.Factory newInstance(Context context,
      GovernmentIdFrontFeed governmentIdFrontFeed,
      GovernmentIdBarcodePdf417Feed governmentIdBarcodePdf417Feed,
      GovernmentIdFrontOrBackFeed governmentIdFrontOrBackFeed) {
    return new GovernmentIdAnalyzeWorker.Factory(context, governmentIdFrontFeed, governmentIdBarcodePdf417Feed, governmentIdFrontOrBackFeed);
  }
}
