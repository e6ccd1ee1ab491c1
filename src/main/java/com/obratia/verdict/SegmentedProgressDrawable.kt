/*
 * A custom Drawable for a ProgressBar. draw lays SEGMENTS equal rounded rectangles across the
 * bounds and fills them up to the level. onLevelChange, setAlpha and setColorFilter each apply
 * their change, then call invalidateSelf so the next draw shows it.
 */
package com.obratia.verdict

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A progress bar drawn as a row of rounded segments. A ProgressBar sets the drawable's level
 * (0 to 10000) from its progress, and the segments up to that fraction are drawn in progressColor,
 * the rest in backgroundColor. The segment holding the boundary is split between the two colours.
 */
class SegmentedProgressDrawable(progressColor: Int, backgroundColor: Int) : Drawable() {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = progressColor }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        val height = bounds.height().toFloat()
        // The gap and the corner radius are both half the height, so the segments are pill shaped.
        // Example: bounds 200 wide and 10 high give a gap of 5 and a segmentWidth of (200 - 5 × 9)
        // / 10 = 15.5.
        val gap = height / 2
        val segmentWidth = (bounds.width() - gap * (SEGMENTS - 1)) / SEGMENTS
        val radius = height / 2
        // MAX_LEVEL is a Float, so this is float division. In the example, level 5500 puts
        // progressEnd at left + 110.
        val progressEnd = bounds.left + bounds.width() * (level / MAX_LEVEL)

        for (i in 0 until SEGMENTS) {
            val left = bounds.left + i * (segmentWidth + gap)
            val right = left + segmentWidth
            val segment = RectF(left, bounds.top.toFloat(), right, bounds.bottom.toFloat())
            canvas.drawRoundRect(segment, radius, radius, backgroundPaint)
            // In the example, segment 5 spans 102.5 to 118, so it is filled up to 110 and clipped
            // there. Segments whose left edge is at or past progressEnd keep only the background,
            // and level 0 fills none.
            if (progressEnd > left) {
                canvas.save()
                canvas.clipRect(left, bounds.top.toFloat(), minOf(progressEnd, right), bounds.bottom.toFloat())
                canvas.drawRoundRect(segment, radius, radius, progressPaint)
                // restore removes the clip before the next segment's background is drawn.
                canvas.restore()
            }
        }
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        progressPaint.alpha = alpha
        backgroundPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        progressPaint.colorFilter = colorFilter
        backgroundPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        private const val SEGMENTS = 10
        private const val MAX_LEVEL = 10000f
    }
}
