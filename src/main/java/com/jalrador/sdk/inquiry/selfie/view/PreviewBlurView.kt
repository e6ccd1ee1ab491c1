/*
 * Draws a translucent white wash over its whole area while blurred is true, and draws nothing
 * otherwise.
 */
package com.jalrador.sdk.inquiry.selfie.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * Veils the camera preview while no face is found.
 */
class PreviewBlurView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : View(context, attrs) {
  var blurred: Boolean = false
    set(value) {
      field = value
      // Invalidating schedules a redraw, so the wash appears or clears as soon as the flag
      // changes.
      invalidate()
    }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (blurred) canvas.drawColor(Color.argb(140, 255, 255, 255))
  }
}
