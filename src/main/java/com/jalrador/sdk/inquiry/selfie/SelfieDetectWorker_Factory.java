/*
 * Creates a SelfieDetectWorker on every get() call from the SelfieDirectionFeed its provider
 * returns. newInstance builds one from a feed already in hand.
 */
package com.jalrador.sdk.inquiry.selfie;

import com.jalrador.sdk.camera.SelfieDirectionFeed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieDetectWorker_Factory implements Factory<SelfieDetectWorker> {
  private final Provider<SelfieDirectionFeed> selfieDirectionFeedProvider;

  public SelfieDetectWorker_Factory(Provider<SelfieDirectionFeed> selfieDirectionFeedProvider) {
    this.selfieDirectionFeedProvider = selfieDirectionFeedProvider;
  }

  @Override
  public SelfieDetectWorker get() {
    // The feed is fetched at call time, so workers share a feed only if the provider returns the
    // same one.
    return newInstance(selfieDirectionFeedProvider.get());
  }

  public static SelfieDetectWorker_Factory create(
      Provider<SelfieDirectionFeed> selfieDirectionFeedProvider) {
    return new SelfieDetectWorker_Factory(selfieDirectionFeedProvider);
  }

  public static SelfieDetectWorker newInstance(SelfieDirectionFeed selfieDirectionFeed) {
    return new SelfieDetectWorker(selfieDirectionFeed);
  }
}
