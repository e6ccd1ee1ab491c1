/*
 * Dagger factory for CameraPreview: create returns one shared factory held by a lazily loaded
 * nested holder, and each get builds a new CameraPreview.
 */
package com.jalrador.sdk.camera;

import dagger.internal.Factory;

public final class CameraPreview_Factory implements Factory<CameraPreview> {
  @Override
  public CameraPreview get() {
    return newInstance();
  }

  public static CameraPreview_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraPreview newInstance() {
    return new CameraPreview();
  }

  private static final class InstanceHolder {
    private static final CameraPreview_Factory INSTANCE = new CameraPreview_Factory();
  }
}
