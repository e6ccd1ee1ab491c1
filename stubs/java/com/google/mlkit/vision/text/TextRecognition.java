// Stand-in for ML Kit vision: no detector runs here, so nothing is ever found.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {
  private TextRecognition() {}

  public static TextRecognizer getClient(TextRecognizerOptions options) {
    return image -> Tasks.forResult(new Text(""));
  }
}
