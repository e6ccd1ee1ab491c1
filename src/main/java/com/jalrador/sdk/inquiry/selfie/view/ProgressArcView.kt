/*
 * Strokes a white ring segment around the centered face circle, with a sweep proportional to
 * progress.
 */
package com.jalrador.sdk.inquiry.selfie.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * An arc around the face window that fills as [progress] goes from 0 to 1.
 */
class ProgressArcView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : View(context, attrs) {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeWidth = 12f
    strokeCap = Paint.Cap.ROUND
    color = Color.WHITE
  }

  var progress: Float = 0f
    set(value) {
      // Values outside 0 to 1 are clamped, so 1.5 draws a full ring and -0.2 draws none.
      field = value.coerceIn(0f, 1f)
      invalidate()
    }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // The ring sits one stroke width outside the mask circle; a 1080 by 1920 view puts it at
    // radius 432 + 12 = 444.
    val radius = CircleMaskView.circleRadius(width, height) + paint.strokeWidth
    val cx = width / 2f
    val cy = height / 2f
    // Starting at -90 degrees puts the start of the sweep at the top, and the sweep runs
    // clockwise; a progress of 0.25 sweeps 90 degrees.
    canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, -90f, 360f * progress, false, paint)
  }
}
