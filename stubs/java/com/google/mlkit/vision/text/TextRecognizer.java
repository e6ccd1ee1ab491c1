// Stand-in for ML Kit vision: no detector runs here, so nothing is ever found.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {
  Task<Text> process(InputImage image);
}
