// Stand-in for ML Kit vision: no detector runs here, so nothing is ever found.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
  public static final int FORMAT_PDF417 = 2048;

  private final int format;
  private final String rawValue;

  public Barcode(int format, String rawValue) {
    this.format = format;
    this.rawValue = rawValue;
  }

  public int getFormat() {
    return format;
  }

  public String getRawValue() {
    return rawValue;
  }
}
