/*
 * Frame layout that clips or blends its children through a mask drawable. The constructor reads
 * the mask, the blend mode and anti-aliasing from XML attributes. onSizeChanged renders the mask
 * into a bitmap the size of the view. dispatchDraw draws the children into an offscreen layer,
 * then draws that bitmap over them with the paint's xfermode. Without a mask, or before the view
 * has a non-zero size, it draws like a plain FrameLayout.
 */
package com.obratia.verdict.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.obratia.verdict.R

/**
 * Draws its children, then the mask drawable over them through the chosen PorterDuff mode
 * (DST_IN by default, so only the parts under the mask's opaque pixels stay visible).
 */
class MaskableFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mask: Drawable?
    private val paint = Paint()
    /**
     * One bitmap at the view's current size, rebuilt on each size change.
     */
    private var maskBitmap: Bitmap? = null

    init {
        // The TypedArray is recycled once the three values are read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaskableLayout, defStyleAttr, 0)
        mask = array.getDrawable(R.styleable.MaskableLayout_mask)
        // The attribute stores an index into MODES; the default is DST_IN's index, 5.
        val mode = array.getInt(R.styleable.MaskableLayout_porterduffxfermode, MODES.indexOf(PorterDuff.Mode.DST_IN))
        paint.isAntiAlias = array.getBoolean(R.styleable.MaskableLayout_anti_aliasing, false)
        array.recycle()
        // An index outside MODES, such as 20, falls back to DST_IN.
        paint.xfermode = PorterDuffXfermode(MODES.getOrElse(mode) { PorterDuff.Mode.DST_IN })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Cleared first, so a mask made for the old size is never drawn after a resize, or when
        // the new size is zero.
        maskBitmap = null
        val drawable = mask ?: return
        if (w <= 0 || h <= 0) return
        // ARGB_8888 keeps the mask's alpha, which DST_IN uses to decide what stays visible.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The drawable is stretched to the view's full size.
        drawable.setBounds(0, 0, w, h)
        drawable.draw(Canvas(bitmap))
        maskBitmap = bitmap
    }

    override fun dispatchDraw(canvas: Canvas) {
        val bitmap = maskBitmap
        if (bitmap == null) {
            super.dispatchDraw(canvas)
            return
        }
        // saveLayer gives an offscreen buffer, so the xfermode blends the mask only with the
        // children and not with what lies behind the view; restoreToCount then composites the
        // result back.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        canvas.restoreToCount(layer)
    }

    private companion object {
        // In the order of the porterduffxfermode enum values in attrs.xml.
        val MODES = listOf(
            PorterDuff.Mode.ADD,
            PorterDuff.Mode.CLEAR,
            PorterDuff.Mode.DARKEN,
            PorterDuff.Mode.DST,
            PorterDuff.Mode.DST_ATOP,
            PorterDuff.Mode.DST_IN,
            PorterDuff.Mode.DST_OUT,
            PorterDuff.Mode.DST_OVER,
            PorterDuff.Mode.LIGHTEN,
            PorterDuff.Mode.MULTIPLY,
            PorterDuff.Mode.OVERLAY,
            PorterDuff.Mode.SCREEN,
            PorterDuff.Mode.SRC,
            PorterDuff.Mode.SRC_ATOP,
            PorterDuff.Mode.SRC_IN,
            PorterDuff.Mode.SRC_OUT,
            PorterDuff.Mode.SRC_OVER,
            PorterDuff.Mode.XOR
        )
    }
}
