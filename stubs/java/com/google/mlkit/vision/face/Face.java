// Stand-in for ML Kit vision: no detector runs here, so nothing is ever found.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
  private final Rect boundingBox;
  private final float headEulerAngleY;

  public Face(Rect boundingBox, float headEulerAngleY) {
    this.boundingBox = boundingBox;
    this.headEulerAngleY = headEulerAngleY;
  }

  public Rect getBoundingBox() {
    return boundingBox;
  }

  public float getHeadEulerAngleY() {
    return headEulerAngleY;
  }
}
