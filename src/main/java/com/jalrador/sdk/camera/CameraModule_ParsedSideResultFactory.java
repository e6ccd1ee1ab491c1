/*
 * Supplies the channel of parsed ID sides by passing each get() to
 * CameraModule.parsedSideResult(), so whether callers share one channel depends on that module
 * method.
 */
package com.jalrador.sdk.camera;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.channels.Channel;

public final class CameraModule_ParsedSideResultFactory implements Factory<Channel<GovernmentIdProcessor.ParsedIdSide>> {
  private final CameraModule module;

  public CameraModule_ParsedSideResultFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public Channel<GovernmentIdProcessor.ParsedIdSide> get() {
    return parsedSideResult(module);
  }

  public static CameraModule_ParsedSideResultFactory create(CameraModule module) {
    return new CameraModule_ParsedSideResultFactory(module);
  }

  public static Channel<GovernmentIdProcessor.ParsedIdSide> parsedSideResult(CameraModule instance) {
    // A null result from the module method raises NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.parsedSideResult());
  }
}
