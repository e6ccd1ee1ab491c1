/*
 * Builds GovernmentIdFrontFeed, pairing a GovernmentIdProcessor with a channel of parsed ID sides.
 * Both dependencies are fetched anew from their providers whenever get() runs.
 */
package com.jalrador.sdk.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class GovernmentIdFrontFeed_Factory implements Factory<GovernmentIdFrontFeed> {
  private final Provider<GovernmentIdProcessor> governmentIdProcessorProvider;

  private final Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider;

  public GovernmentIdFrontFeed_Factory(
      Provider<GovernmentIdProcessor> governmentIdProcessorProvider,
      Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider) {
    this.governmentIdProcessorProvider = governmentIdProcessorProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public GovernmentIdFrontFeed get() {
    // No instance is kept, so two calls give two feeds whose dependencies are as shared as the
    // providers make them.
    return newInstance(governmentIdProcessorProvider.get(), channelProvider.get());
  }

  public static GovernmentIdFrontFeed_Factory create(
      Provider<GovernmentIdProcessor> governmentIdProcessorProvider,
      Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider) {
    return new GovernmentIdFrontFeed_Factory(governmentIdProcessorProvider, channelProvider);
  }

  /**
   * Lets code hold both dependencies already and construct the feed without any provider.
   */
  public static GovernmentIdFrontFeed newInstance(
      GovernmentIdProcessor governmentIdProcessor, Channel<GovernmentIdProcessor.ParsedIdSide> channel) {
    return new GovernmentIdFrontFeed(governmentIdProcessor, channel);
  }
}
