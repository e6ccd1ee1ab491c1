/*
 * Builds GovernmentIdBarcodePdf417Feed from a GovernmentIdProcessor and a channel of parsed ID
 * sides. The two dependencies are asked for on each get(). The front, front-or-back, MRZ and no-op
 * feed factories take the same channel type.
 */
package com.jalrador.sdk.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class GovernmentIdBarcodePdf417Feed_Factory implements Factory<GovernmentIdBarcodePdf417Feed> {
  private final Provider<GovernmentIdProcessor> governmentIdProcessorProvider;

  private final Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider;

  public GovernmentIdBarcodePdf417Feed_Factory(
      Provider<GovernmentIdProcessor> governmentIdProcessorProvider,
      Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider) {
    this.governmentIdProcessorProvider = governmentIdProcessorProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public GovernmentIdBarcodePdf417Feed get() {
    // The processor provider is asked first, then the channel provider, and a new feed is returned
    // on each call.
    return newInstance(governmentIdProcessorProvider.get(), channelProvider.get());
  }

  public static GovernmentIdBarcodePdf417Feed_Factory create(
      Provider<GovernmentIdProcessor> governmentIdProcessorProvider,
      Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider) {
    return new GovernmentIdBarcodePdf417Feed_Factory(governmentIdProcessorProvider, channelProvider);
  }

  /**
   * Passes the given processor and channel straight to the constructor without providers.
   */
  public static GovernmentIdBarcodePdf417Feed newInstance(
      GovernmentIdProcessor governmentIdProcessor, Channel<GovernmentIdProcessor.ParsedIdSide> channel) {
    return new GovernmentIdBarcodePdf417Feed(governmentIdProcessor, channel);
  }
}
