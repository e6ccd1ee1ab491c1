/*
 * Supplies the selfie direction channel by passing each get() to CameraModule.selfieDirection().
 */
package com.jalrador.sdk.camera;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.channels.Channel;

public final class CameraModule_SelfieDirectionFactory implements Factory<Channel<SelfiePhoto.Direction>> {
  private final CameraModule module;

  public CameraModule_SelfieDirectionFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public Channel<SelfiePhoto.Direction> get() {
    return selfieDirection(module);
  }

  public static CameraModule_SelfieDirectionFactory create(CameraModule module) {
    return new CameraModule_SelfieDirectionFactory(module);
  }

  public static Channel<SelfiePhoto.Direction> selfieDirection(CameraModule instance) {
    // If the module method returns null, this throws NullPointerException rather than injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.selfieDirection());
  }
}
