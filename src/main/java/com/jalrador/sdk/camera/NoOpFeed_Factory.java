/*
 * Builds NoOpFeed, whose only dependency is the channel of parsed ID sides.
 */
package com.jalrador.sdk.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class NoOpFeed_Factory implements Factory<NoOpFeed> {
  private final Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider;

  public NoOpFeed_Factory(Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public NoOpFeed get() {
    // Reads the channel provider on each call and returns a new feed.
    return newInstance(channelProvider.get());
  }

  public static NoOpFeed_Factory create(Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider) {
    return new NoOpFeed_Factory(channelProvider);
  }

  /**
   * Takes a ready channel and skips the provider.
   */
  public static NoOpFeed newInstance(Channel<GovernmentIdProcessor.ParsedIdSide> channel) {
    return new NoOpFeed(channel);
  }
}
