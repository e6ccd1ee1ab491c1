/*
 * Builds GovernmentIdFrontOrBackFeed from a GovernmentIdProcessor and a channel of parsed ID
 * sides. It stores only the two providers and reads them when an instance is wanted.
 */
package com.jalrador.sdk.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class GovernmentIdFrontOrBackFeed_Factory implements Factory<GovernmentIdFrontOrBackFeed> {
  private final Provider<GovernmentIdProcessor> governmentIdProcessorProvider;

  private final Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider;

  public GovernmentIdFrontOrBackFeed_Factory(
      Provider<GovernmentIdProcessor> governmentIdProcessorProvider,
      Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider) {
    this.governmentIdProcessorProvider = governmentIdProcessorProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public GovernmentIdFrontOrBackFeed get() {
    // Calls each provider once per get(), processor before channel, and constructs a fresh feed
    // from the results.
    return newInstance(governmentIdProcessorProvider.get(), channelProvider.get());
  }

  public static GovernmentIdFrontOrBackFeed_Factory create(
      Provider<GovernmentIdProcessor> governmentIdProcessorProvider,
      Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider) {
    return new GovernmentIdFrontOrBackFeed_Factory(governmentIdProcessorProvider, channelProvider);
  }

  /**
   * Constructs directly from given values, in the same argument order as the feed constructor.
   */
  public static GovernmentIdFrontOrBackFeed newInstance(
      GovernmentIdProcessor governmentIdProcessor, Channel<GovernmentIdProcessor.ParsedIdSide> channel) {
    return new GovernmentIdFrontOrBackFeed(governmentIdProcessor, channel);
  }
}
