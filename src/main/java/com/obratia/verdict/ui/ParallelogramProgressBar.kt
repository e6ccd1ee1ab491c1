/*
 * Draws a slanted parallelogram bar whose width follows progress, a fraction of the view width.
 * onDraw rebuilds one reusable Path each frame, starting either from the left edge or, when the
 * styled boolean attribute is set, from the right edge. setNewProgress and setProgressColor update
 * state and call invalidate to trigger a redraw.
 */
package com.obratia.verdict.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.obratia.verdict.R

import kotlin.math.tan

class ParallelogramProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, private var startingOffset: Float? = null): View(context, attrs, defStyleAttr)  {

    private val paint = Paint().apply {
        color = Color.parseColor("#F1F1F1")
        style = Paint.Style.FILL
    }

    private val path = Path()
    /**
     * Values are not clamped, so anything outside 0 to 1 draws past the edges or flips the shape.
     */
    var progress: Float = 0.5f
    var startFromRight = false

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ParallelogramProgressBar,
            0, 0).apply {
            try {
                startFromRight = getBoolean(0, false)
            } finally {
                // Recycling in finally releases the TypedArray even if reading the attribute
                // throws.
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        val progressWidth = if (startFromRight) {
            // From the right, the fill spans width times one minus progress: a width of 200 with a
            // progress of 0.25 gives 150.
            width - (width * progress)
        } else {
            width * progress
        }

        // With a height of 20 the slant is 10 × tan 20°, about 3.64 pixels.
        val slantWidth = (height / 2 * tan(Math.toRadians(20.0))).toFloat() // Slant width for a 20-degree angle over half the height

        path.reset()

        if (startFromRight) {
            path.moveTo(width - slantWidth, 0f)
            path.lineTo(width - (slantWidth + progressWidth), 0f)
            path.lineTo(width - progressWidth, height)
            path.lineTo(width, height)
        } else {
            path.moveTo(startingOffset ?: slantWidth, 0f)
            // With a width of 200, a progress of 0.5 and a slant of 3.64, the top edge runs from
            // 3.64 to 103.64 and the bottom edge from 0 to 100.
            path.lineTo(slantWidth + progressWidth, 0f)
            path.lineTo(progressWidth, height)
            path.lineTo(0f, height)
        }

        path.close()
        canvas.drawPath(path, paint)
    }

    fun setNewProgress(progress: Float) {
        this.progress = progress
        invalidate() // Redraw the progress bar with new width
    }

    fun setProgressColor(color: Int, alpha: Float = 1f) {
        val alphaValue = (alpha * 255).toInt()
        // The alpha argument replaces the color's own alpha; 0.5 gives 127 because toInt truncates
        // 127.5.
        val semiTransparentColor = Color.argb(alphaValue, Color.red(color), Color.green(color), Color.blue(color))
        paint.color = semiTransparentColor
        invalidate()
    }
}
