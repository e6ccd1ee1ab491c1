/*
 * Builds SelfieDirectionFeed from a SelfieProcessor and a channel of selfie directions. The
 * CameraModule selfie direction factory supplies that channel type. Both providers are kept and
 * read only when get() runs.
 */
package com.jalrador.sdk.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class SelfieDirectionFeed_Factory implements Factory<SelfieDirectionFeed> {
  private final Provider<SelfieProcessor> selfieProcessorProvider;

  private final Provider<Channel<SelfiePhoto.Direction>> channelProvider;

  public SelfieDirectionFeed_Factory(Provider<SelfieProcessor> selfieProcessorProvider,
      Provider<Channel<SelfiePhoto.Direction>> channelProvider) {
    this.selfieProcessorProvider = selfieProcessorProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public SelfieDirectionFeed get() {
    // The selfie processor is fetched before the channel, and each call yields a separate feed.
    return newInstance(selfieProcessorProvider.get(), channelProvider.get());
  }

  public static SelfieDirectionFeed_Factory create(
      Provider<SelfieProcessor> selfieProcessorProvider,
      Provider<Channel<SelfiePhoto.Direction>> channelProvider) {
    return new SelfieDirectionFeed_Factory(selfieProcessorProvider, channelProvider);
  }

  /**
   * Takes a ready processor and channel and builds the feed without providers.
   */
  public static SelfieDirectionFeed newInstance(SelfieProcessor selfieProcessor,
      Channel<SelfiePhoto.Direction> channel) {
    return new SelfieDirectionFeed(selfieProcessor, channel);
  }
}
