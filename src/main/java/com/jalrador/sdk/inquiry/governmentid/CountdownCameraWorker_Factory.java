/*
 * Builds a CountdownCameraWorker from an Android Context and a coroutine Channel of
 * GovernmentIdProcessor.ParsedIdSide values. get() resolves both providers and passes them to
 * newInstance. create and newInstance let callers wire the worker either from providers or from
 * ready values.
 */
package com.jalrador.sdk.inquiry.governmentid;

import android.content.Context;

import com.jalrador.sdk.camera.GovernmentIdProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.channels.Channel;

public final class CountdownCameraWorker_Factory implements Factory<CountdownCameraWorker> {
  private final Provider<Context> contextProvider;

  /**
   * The channel is received ready-made through a provider, not created here, so its capacity and
   * ownership are set wherever it is bound.
   */
  private final Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider;

  public CountdownCameraWorker_Factory(
      Provider<Context> contextProvider,
      Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider) {
    this.contextProvider = contextProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public CountdownCameraWorker get() {
    // Java evaluates arguments left to right, so the context provider is resolved before the
    // channel provider, and both are resolved on every call.
    return newInstance(contextProvider.get(), channelProvider.get());
  }

  public static CountdownCameraWorker_Factory create(Provider<Context> contextProvider,
      Provider<Channel<GovernmentIdProcessor.ParsedIdSide>> channelProvider) {
    return new CountdownCameraWorker_Factory(contextProvider, channelProvider);
  }

  public static CountdownCameraWorker newInstance(Context context,
      Channel<GovernmentIdProcessor.ParsedIdSide> channel) {
    return new CountdownCameraWorker(context, channel);
  }
}
