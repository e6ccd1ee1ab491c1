/*
 * Combines ML Kit barcode scanning, ML Kit text recognition and a pixel-based focus test into four
 * checks, one per feed, each turning a bitmap into a ParsedIdSide that keeps the examined bitmap.
 * The ML Kit calls block through Tasks.await, which throws on the main thread, so these checks
 * must run on a background thread such as the analysis executor.
 */
package com.jalrador.sdk.camera

import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.jalrador.sdk.inquiry.governmentid.RawExtraction
import javax.inject.Inject
import kotlin.math.abs

/**
 * Decides from one upright camera frame whether it shows the side of an ID that is being looked for.
 */
class GovernmentIdProcessor @Inject constructor() {

  /**
   * None means the wanted side was not seen; Back carries a null extraction when the focus test,
   * not a barcode, matched.
   */
  sealed class ParsedIdSide {
    object None : ParsedIdSide()
    class Front(val bitmap: Bitmap) : ParsedIdSide()
    class Back(val bitmap: Bitmap, val rawExtraction: RawExtraction?) : ParsedIdSide()
    class Mrz(val bitmap: Bitmap, val rawExtraction: RawExtraction) : ParsedIdSide()
  }

  /**
   * Clients are created on first use and reused for every frame.
   */
  private val barcodeScanner by lazy { BarcodeScanning.getClient() }
  private val textRecognizer by lazy { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }

  fun front(bitmap: Bitmap): ParsedIdSide =
    if (isCardInFocus(bitmap)) ParsedIdSide.Front(bitmap) else ParsedIdSide.None

  fun barcode(bitmap: Bitmap): ParsedIdSide {
    // Rotation 0 because the feeds pass bitmaps already made upright; the first PDF417 result with
    // a non-empty raw value wins.
    val pdf417 = Tasks.await(barcodeScanner.process(InputImage.fromBitmap(bitmap, 0)))
      .firstOrNull { it.format == Barcode.FORMAT_PDF417 && !it.rawValue.isNullOrEmpty() }
      ?: return ParsedIdSide.None
    // The !! holds because the filter above rejected null and empty raw values.
    return ParsedIdSide.Back(bitmap, RawExtraction(type = "pdf417", value = pdf417.rawValue!!))
  }

  fun frontOrBack(bitmap: Bitmap): ParsedIdSide {
    val back = barcode(bitmap)
    // Any result other than None is a Back with barcode data, which takes priority over the focus
    // test.
    if (back != ParsedIdSide.None) return back
    return if (isCardInFocus(bitmap)) ParsedIdSide.Back(bitmap, null) else ParsedIdSide.None
  }

  fun mrz(bitmap: Bitmap): ParsedIdSide {
    // All recognized text as one string with newlines between lines, which findMrz splits again.
    val text = Tasks.await(textRecognizer.process(InputImage.fromBitmap(bitmap, 0))).text
    val lines = findMrz(text) ?: return ParsedIdSide.None
    return ParsedIdSide.Mrz(bitmap, RawExtraction(type = "mrz", value = lines.joinToString("\n")))
  }

  /**
   * A frame is usable when it is neither too dark nor too bright and has enough edges in its middle,
   * measured as the mean absolute Laplacian of a downscaled grey image.
   */
  internal fun isCardInFocus(bitmap: Bitmap): Boolean {
    val width = SAMPLE_WIDTH
    // The height keeps the aspect ratio at 160 wide, e.g. 1280x720 gives 160x90; at least 3 rows
    // so the edge pass has a middle row, and a zero width is treated as 1.
    val height = (bitmap.height * SAMPLE_WIDTH / bitmap.width.coerceAtLeast(1)).coerceAtLeast(3)
    val small = Bitmap.createScaledBitmap(bitmap, width, height, true)
    val pixels = IntArray(width * height)
    small.getPixels(pixels, 0, width, 0, 0, width, height)
    // Luma weights 0.299, 0.587 and 0.114 scaled by 1000 give grey values from 0 to 255; white
    // gives 255000 / 1000 = 255.
    val grey = IntArray(pixels.size) {
      val c = pixels[it]
      (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000
    }
    val mean = grey.average()
    // A mean grey outside 40 to 220 rejects the frame before any edge work is done.
    if (mean < MIN_BRIGHTNESS || mean > MAX_BRIGHTNESS) return false
    var sum = 0L
    var count = 0
    // Border pixels are skipped because each pixel needs all four neighbours.
    for (y in 1 until height - 1) {
      for (x in 1 until width - 1) {
        val i = y * width + x
        // Four-neighbour Laplacian: a flat patch of 100s gives 0, while a pixel of 120 among 100s
        // gives 480 - 400 = 80.
        sum += abs(4 * grey[i] - grey[i - 1] - grey[i + 1] - grey[i - width] - grey[i + width])
        count++
      }
    }
    // The mean must reach 6, e.g. a sum of 94000 over 158 x 88 = 13904 pixels averages about 6.76
    // and passes.
    return count > 0 && sum.toDouble() / count >= MIN_SHARPNESS
  }

  companion object {
    private const val SAMPLE_WIDTH = 160
    private const val MIN_BRIGHTNESS = 40.0
    private const val MAX_BRIGHTNESS = 220.0
    private const val MIN_SHARPNESS = 6.0
    /**
     * A candidate line has 30 to 44 characters, all uppercase letters, digits or the filler <.
     */
    private val MRZ_LINE = Regex("^[A-Z0-9<]{30,44}$")

    /**
     * Finds the two lines of a passport machine readable zone (44 characters each) whose document
     * number, birth date and expiry check digits hold, or the three 30 character lines of an ID card.
     */
    internal fun findMrz(text: String): List<String>? {
      // Spaces are removed and text uppercased before matching, so OCR that splits or lowercases a
      // line still qualifies; non-candidates are dropped, so adjacency below counts among
      // candidates only.
      val lines = text.lines().map { it.replace(" ", "").uppercase() }.filter { MRZ_LINE.matches(it) }
      // Each adjacent pair is tried first as a passport, then as the start of an ID card; the
      // first match wins.
      for (i in 0 until lines.size - 1) {
        val first = lines[i]
        val second = lines[i + 1]
        // On the second passport line, positions 0-8 are checked against 9, 13-18 against 19 and
        // 21-26 against 27.
        if (first.length == 44 && second.length == 44 && first.startsWith("P") &&
          checks(second, 0, 9) && checks(second, 13, 19) && checks(second, 21, 27)
        ) {
          return listOf(first, second)
        }
        // Card: the first line's 5-13 are checked against 14, the second line's 0-5 against 6 and
        // 8-13 against 14.
        if (i + 2 < lines.size && first.length == 30 && second.length == 30 && lines[i + 2].length == 30 &&
          checks(first, 5, 14) && checks(second, 0, 6) && checks(second, 8, 14)
        ) {
          return listOf(first, second, lines[i + 2])
        }
      }
      return null
    }

    /**
     * The character at checkIndex must be a digit equal to checkDigit of line from start up to,
     * not including, checkIndex.
     */
    private fun checks(line: String, start: Int, checkIndex: Int): Boolean =
      line[checkIndex].isDigit() && checkDigit(line.substring(start, checkIndex)) == line[checkIndex] - '0'

    /**
     * Weights 7, 3, 1 repeat; digits count as themselves, A-Z as 10-35, anything else such as < as
     * 0. For example, 520727 gives 35+6+0+49+6+7 = 103, so 3.
     */
    internal fun checkDigit(field: String): Int {
      val weights = intArrayOf(7, 3, 1)
      return field.foldIndexed(0) { index, total, c ->
        val value = when (c) {
          in '0'..'9' -> c - '0'
          in 'A'..'Z' -> c - 'A' + 10
          else -> 0
        }
        total + value * weights[index % 3]
      } % 10
    }
  }
}
