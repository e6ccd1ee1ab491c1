// Stand-in for ML Kit vision: no detector runs here, so nothing is ever found.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Tasks;
import java.util.Collections;

public final class FaceDetection {
  private FaceDetection() {}

  public static FaceDetector getClient() {
    return image -> Tasks.forResult(Collections.emptyList());
  }
}
