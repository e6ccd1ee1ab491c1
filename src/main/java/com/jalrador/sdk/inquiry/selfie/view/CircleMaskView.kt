/*
 * Paints a translucent black layer over the whole view and leaves a circular hole in its center.
 */
package com.jalrador.sdk.inquiry.selfie.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Dims everything around a centered circle, the window the face should fill.
 */
class CircleMaskView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : View(context, attrs) {
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(200, 0, 0, 0) }
  private val path = Path()

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    path.reset()
    // Even-odd fill leaves the circle unpainted, because points inside it lie inside both the
    // rectangle and the circle.
    path.fillType = Path.FillType.EVEN_ODD
    path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
    path.addCircle(width / 2f, height / 2f, circleRadius(width, height), Path.Direction.CW)
    canvas.drawPath(path, paint)
  }

  companion object {
    /**
     * The radius is 40% of the shorter side, so a 1080 by 1920 view gets a radius of 432 pixels.
     * ProgressArcView reuses this value so that its ring surrounds the same circle.
     */
    internal fun circleRadius(width: Int, height: Int): Float = min(width, height) * 0.4f
  }
}
