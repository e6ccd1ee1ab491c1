/*
 * Produces SelfieCameraScreenViewFactory instances from a CameraPreview and a SelfieDirectionFeed.
 * Both are held as providers and resolved only when get() runs, and newInstance then calls the
 * constructor. That same instance type is what the selfie modules' view-binding factories receive
 * through their own provider.
 */
package com.jalrador.sdk.inquiry.selfie;

import com.jalrador.sdk.camera.CameraPreview;
import com.jalrador.sdk.camera.SelfieDirectionFeed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfieCameraScreenViewFactory_Factory implements Factory<SelfieCameraScreenViewFactory> {
  private final Provider<CameraPreview> cameraPreviewProvider;

  private final Provider<SelfieDirectionFeed> selfieDirectionFeedProvider;

  public SelfieCameraScreenViewFactory_Factory(Provider<CameraPreview> cameraPreviewProvider,
      Provider<SelfieDirectionFeed> selfieDirectionFeedProvider) {
    this.cameraPreviewProvider = cameraPreviewProvider;
    this.selfieDirectionFeedProvider = selfieDirectionFeedProvider;
  }

  @Override
  public SelfieCameraScreenViewFactory get() {
    // Each call resolves both providers again and returns a new view factory. A provider that
    // throws stops construction, and if the preview provider throws, the feed provider is never
    // called.
    return newInstance(cameraPreviewProvider.get(), selfieDirectionFeedProvider.get());
  }

  public static SelfieCameraScreenViewFactory_Factory create(
      Provider<CameraPreview> cameraPreviewProvider,
      Provider<SelfieDirectionFeed> selfieDirectionFeedProvider) {
    return new SelfieCameraScreenViewFactory_Factory(cameraPreviewProvider, selfieDirectionFeedProvider);
  }

  /**
   * Arguments go to the constructor unchanged and in the same order.
   */
  public static SelfieCameraScreenViewFactory newInstance(CameraPreview cameraPreview,
      SelfieDirectionFeed selfieDirectionFeed) {
    return new SelfieCameraScreenViewFactory(cameraPreview, selfieDirectionFeed);
  }
}
