/*
 * Supplies one singleton channel per result kind, shared by the feeds that write and the readers
 * that wait; conflated, each channel holds only the newest unread value.
 */
package com.jalrador.sdk.camera

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel

@Module
class CameraModule {
  @Provides
  @Singleton
  fun parsedSideResult(): Channel<GovernmentIdProcessor.ParsedIdSide> = Channel(Channel.CONFLATED)

  @Provides
  @Singleton
  fun selfieDirection(): Channel<SelfiePhoto.Direction> = Channel(Channel.CONFLATED)
}
