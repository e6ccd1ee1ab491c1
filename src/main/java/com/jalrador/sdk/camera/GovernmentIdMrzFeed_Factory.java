/*
 * Builds GovernmentIdMrzFeed from a GovernmentIdProcessor and a channel of parsed ID sides.
 * Nothing is created when the factory is built; dependencies are pulled on each get().
 */
package com.jalrador.sdk.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class GovernmentIdMrzFeed_Factory implements Factory<GovernmentIdMrzFeed> {
  private final Provider<GovernmentIdProcessor> governmentIdProcessorProvider;

  private final Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider;

  public GovernmentIdMrzFeed_Factory(Provider<GovernmentIdProcessor> governmentIdProcessorProvider,
      Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider) {
    this.governmentIdProcessorProvider = governmentIdProcessorProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public GovernmentIdMrzFeed get() {
    // A new feed per call, with the processor and channel taken from their providers in that
    // order.
    return newInstance(governmentIdProcessorProvider.get(), channelProvider.get());
  }

  public static GovernmentIdMrzFeed_Factory create(
      Provider<GovernmentIdProcessor> governmentIdProcessorProvider,
      Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider) {
    return new GovernmentIdMrzFeed_Factory(governmentIdProcessorProvider, channelProvider);
  }

  /**
   * Builds from given values without going through the providers.
   */
  public static GovernmentIdMrzFeed newInstance(GovernmentIdProcessor governmentIdProcessor,
      Channel<GovernmentIdProcessor.ParsedIdSide> channel) {
    return new GovernmentIdMrzFeed(governmentIdProcessor, channel);
  }
}
