// Stand-in for ML Kit vision: no detector runs here, so nothing is ever found.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Tasks;
import java.util.Collections;

public final class BarcodeScanning {
  private BarcodeScanning() {}

  public static BarcodeScanner getClient() {
    return image -> Tasks.forResult(Collections.emptyList());
  }
}
