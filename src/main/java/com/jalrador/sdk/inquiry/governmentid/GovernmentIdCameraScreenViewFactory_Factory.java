/*
 * Creates a GovernmentIdCameraScreenViewFactory from four feed objects and a CameraPreview. The
 * constructor captures providers for all five. get() resolves them in declaration order and
 * delegates to newInstance, which calls the view factory's constructor directly. Apart from those
 * providers, no state is kept between calls.
 */
package com.jalrador.sdk.inquiry.governmentid;

import com.jalrador.sdk.camera.CameraPreview;
import com.jalrador.sdk.camera.GovernmentIdBarcodePdf417Feed;
import com.jalrador.sdk.camera.GovernmentIdFrontFeed;
import com.jalrador.sdk.camera.GovernmentIdFrontOrBackFeed;
import com.jalrador.sdk.camera.NoOpFeed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GovernmentIdCameraScreenViewFactory_Factory implements Factory<GovernmentIdCameraScreenViewFactory> {
  private final Provider<GovernmentIdFrontFeed> governmentIdFrontFeedProvider;

  private final Provider<GovernmentIdBarcodePdf417Feed> governmentIdBarcodePdf417FeedProvider;

  private final Provider<GovernmentIdFrontOrBackFeed> governmentIdFrontOrBackFeedProvider;

  /**
   * NoOpFeed is injected in the same way as the three other feeds. This class never chooses among
   * them; all four are passed on together.
   */
  private final Provider<NoOpFeed> noOpFeedProvider;

  private final Provider<CameraPreview> cameraPreviewProvider;

  public GovernmentIdCameraScreenViewFactory_Factory(
      Provider<GovernmentIdFrontFeed> governmentIdFrontFeedProvider,
      Provider<GovernmentIdBarcodePdf417Feed> governmentIdBarcodePdf417FeedProvider,
      Provider<GovernmentIdFrontOrBackFeed> governmentIdFrontOrBackFeedProvider,
      Provider<NoOpFeed> noOpFeedProvider, Provider<CameraPreview> cameraPreviewProvider) {
    this.governmentIdFrontFeedProvider = governmentIdFrontFeedProvider;
    this.governmentIdBarcodePdf417FeedProvider = governmentIdBarcodePdf417FeedProvider;
    this.governmentIdFrontOrBackFeedProvider = governmentIdFrontOrBackFeedProvider;
    this.noOpFeedProvider = noOpFeedProvider;
    this.cameraPreviewProvider = cameraPreviewProvider;
  }

  @Override
  public GovernmentIdCameraScreenViewFactory get() {
    // Each call resolves all five providers, left to right, and builds a new view factory that
    // this class does not keep.
    return newInstance(governmentIdFrontFeedProvider.get(), governmentIdBarcodePdf417FeedProvider.get(), governmentIdFrontOrBackFeedProvider.get(), noOpFeedProvider.get(), cameraPreviewProvider.get());
  }

  public static GovernmentIdCameraScreenViewFactory_Factory create(
      Provider<GovernmentIdFrontFeed> governmentIdFrontFeedProvider,
      Provider<GovernmentIdBarcodePdf417Feed> governmentIdBarcodePdf417FeedProvider,
      Provider<GovernmentIdFrontOrBackFeed> governmentIdFrontOrBackFeedProvider,
      Provider<NoOpFeed> noOpFeedProvider, Provider<CameraPreview> cameraPreviewProvider) {
    return new GovernmentIdCameraScreenViewFactory_Factory(governmentIdFrontFeedProvider, governmentIdBarcodePdf417FeedProvider, governmentIdFrontOrBackFeedProvider, noOpFeedProvider, cameraPreviewProvider);
  }

  /**
   * Parameters are positional: front, barcode and front-or-back feeds, then the no-op feed, then
   * the preview. Any reordering here must be mirrored in get(), in create() and in the
   * constructor's provider list.
   */
  public static GovernmentIdCameraScreenViewFactory newInstance(
      GovernmentIdFrontFeed governmentIdFrontFeed,
      GovernmentIdBarcodePdf417Feed governmentIdBarcodePdf417Feed,
      GovernmentIdFrontOrBackFeed governmentIdFrontOrBackFeed, NoOpFeed noOpFeed,
      CameraPreview cameraPreview) {
    return new GovernmentIdCameraScreenViewFactory(governmentIdFrontFeed, governmentIdBarcodePdf417Feed, governmentIdFrontOrBackFeed, noOpFeed, cameraPreview);
  }
}
