/*
 * Builds a tooltip from chained settings, then places it in a full-screen dialog. show() creates
 * the background and triangle drawables from the current colour and gravity, shows the dialog with
 * both hidden, and posts placeTooltip. placeTooltip runs after layout: it maps the anchor into
 * dialog coordinates, measures the content within the width the gravity allows, then positions
 * content and triangle through RelativeLayout margins. Colour, gravity and layout must therefore
 * be set before show, since later changes do not rebuild the drawables or place the tooltip again.
 */
package com.obratia.verdict.helper

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.obratia.verdict.databinding.TooltipLayoutBinding

/**
 * A tooltip shown in its own full-screen dialog, pointing at an anchor view with a small triangle.
 * Gravity says where the tooltip sits relative to the anchor: GRAVITY_TOP (0), GRAVITY_BOTTOM (1),
 * GRAVITY_LEFT (2) or GRAVITY_RIGHT (3). Every setter returns this, so calls chain before show().
 */
class TooltipDialog(private val context: Context) {

    /**
     * Inflated without a parent; the dialog adopts it as its content view in init.
     */
    private val binding = TooltipLayoutBinding.inflate(LayoutInflater.from(context))
    /**
     * Translucent, title-less theme, so the screen behind shows through unless setOutsideColor
     * paints the outer layer.
     */
    private val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
    private val density = context.resources.displayMetrics.density

    /**
     * Defaults to below the anchor.
     */
    private var gravity = GRAVITY_BOTTOM
    private var backgroundColor = Color.WHITE
    private var anchor: View? = null
    private var marginLeft = 0
    private var marginRight = 0
    private var touchOutsideDismiss = true

    init {
        dialog.setContentView(
            binding.root,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // A transparent window of full-screen size lets the outer layer cover the whole screen and
        // catch taps outside the tooltip.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.rlParentForAnimate.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.rlOutsideBackground.setOnClickListener {
            if (touchOutsideDismiss) dialog.dismiss()
        }
        // Taps on the tooltip itself never count as outside.
        binding.llContent.isClickable = true
    }

    fun setLayoutResourceId(layoutResourceId: Int): TooltipDialog {
        // Removes earlier content, so a second call replaces rather than adds.
        binding.llContent.removeAllViews()
        LayoutInflater.from(context).inflate(layoutResourceId, binding.llContent, true)
        return this
    }

    fun setBackgroundColor(color: Int): TooltipDialog {
        backgroundColor = color
        return this
    }

    fun setLocationByAttachedView(view: View): TooltipDialog {
        anchor = view
        return this
    }

    fun setGravity(gravity: Int): TooltipDialog {
        // Any value outside 0..3, such as 7, becomes GRAVITY_BOTTOM.
        this.gravity = if (gravity in GRAVITY_TOP..GRAVITY_RIGHT) gravity else GRAVITY_BOTTOM
        return this
    }

    fun setTouchOutsideDismiss(dismiss: Boolean): TooltipDialog {
        touchOutsideDismiss = dismiss
        // setCancelable also governs the back key, so the back key and outside taps follow the
        // same setting.
        dialog.setCancelable(dismiss)
        return this
    }

    /**
     * Pixels the tooltip keeps clear of the screen's left and right edges.
     */
    fun setMarginLeftAndRight(left: Int, right: Int): TooltipDialog {
        marginLeft = left
        marginRight = right
        return this
    }

    /**
     * Colour of the screen area around the tooltip.
     */
    fun setOutsideColor(color: Int): TooltipDialog {
        binding.rlOutsideBackground.setBackgroundColor(color)
        return this
    }

    /**
     * Shows the dialog, then places the tooltip once the dialog has been laid out. Without an
     * anchor the tooltip is centred on the screen.
     */
    fun show() {
        // Built here from the colour at show time; corner radius 8dp, e.g. 16 px at density 2.
        binding.llContent.background = GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = 8 * density
        }
        binding.ivTriangle.setImageDrawable(triangle())
        // Hidden until placed, so the tooltip never flashes at its unplaced position.
        binding.llContent.visibility = View.INVISIBLE
        binding.ivTriangle.visibility = View.INVISIBLE
        dialog.show()
        // Posted so it runs after the dialog's layout pass, when root sizes and on-screen
        // locations are known.
        binding.root.post { placeTooltip() }
    }

    private fun placeTooltip() {
        val root = binding.rlParentForAnimate
        val rootOnScreen = IntArray(2)
        // The root's screen offset is subtracted from the anchor's: an anchor at screen (100, 300)
        // with the root at (0, 60) gives anchorLeft 100 and anchorTop 240.
        root.getLocationOnScreen(rootOnScreen)
        val width = root.width
        val height = root.height
        // 12dp, e.g. 36 px at density 3.
        val triangleSize = (TRIANGLE_DP * density).toInt()

        // Anchor bounds in the dialog's own coordinates.
        val anchorBounds = IntArray(2)
        val anchorView = anchor
        // Without an anchor, a zero-sized anchor at the root's centre is used.
        var anchorLeft = width / 2
        var anchorTop = height / 2
        var anchorWidth = 0
        var anchorHeight = 0
        if (anchorView != null) {
            anchorView.getLocationOnScreen(anchorBounds)
            anchorLeft = anchorBounds[0] - rootOnScreen[0]
            anchorTop = anchorBounds[1] - rootOnScreen[1]
            anchorWidth = anchorView.width
            anchorHeight = anchorView.height
        }
        val anchorCenterX = anchorLeft + anchorWidth / 2
        val anchorCenterY = anchorTop + anchorHeight / 2

        // The width limit depends on gravity. LEFT gets the space left of the anchor and RIGHT the
        // space right of it, each less the triangle and one margin. Example for RIGHT: width 1080,
        // anchor from 600 to 700, triangle 36 and marginRight 16 give 1080 - 736 - 16 = 328. The
        // floor of twice the triangle keeps the measure spec positive when there is no room.
        val maxContentWidth = when (gravity) {
            GRAVITY_LEFT -> anchorLeft - triangleSize - marginLeft
            GRAVITY_RIGHT -> width - (anchorLeft + anchorWidth + triangleSize) - marginRight
            else -> width - marginLeft - marginRight
        }.coerceAtLeast(triangleSize * 2)

        val content = binding.llContent
        // AT_MOST lets the content wrap narrower or shorter than the limit.
        content.measure(
            View.MeasureSpec.makeMeasureSpec(maxContentWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        )
        val contentWidth = content.measuredWidth
        val contentHeight = content.measuredHeight

        val contentX: Int
        val contentY: Int
        val triangleX: Int
        val triangleY: Int
        when (gravity) {
            GRAVITY_TOP, GRAVITY_BOTTOM -> {
                // Centred on the anchor, then clamped, with the left margin applied last so it
                // wins when the content is wider than the space. Example: width 1080, content 600,
                // anchor centre 1000, marginRight 16: 700 is capped to 464.
                contentX = (anchorCenterX - contentWidth / 2)
                    .coerceAtMost(width - marginRight - contentWidth)
                    .coerceAtLeast(marginLeft)
                // The triangle stays centred on the anchor even when the content box has been
                // shifted.
                triangleX = anchorCenterX - triangleSize / 2
                if (gravity == GRAVITY_TOP) {
                    // Above the anchor: the triangle sits directly on the anchor's top edge and
                    // the content sits on top of the triangle.
                    triangleY = anchorTop - triangleSize
                    contentY = triangleY - contentHeight
                } else {
                    triangleY = anchorTop + anchorHeight
                    contentY = triangleY + triangleSize
                }
            }
            else -> {
                // Centred vertically on the anchor, within 0 to height minus content height; the
                // inner floor of 0 keeps the range valid when the content is taller than the root,
                // since coerceIn throws when min exceeds max.
                contentY = (anchorCenterY - contentHeight / 2).coerceIn(0, (height - contentHeight).coerceAtLeast(0))
                triangleY = anchorCenterY - triangleSize / 2
                if (gravity == GRAVITY_LEFT) {
                    triangleX = anchorLeft - triangleSize
                    contentX = triangleX - contentWidth
                } else {
                    triangleX = anchorLeft + anchorWidth
                    contentX = triangleX + triangleSize
                }
            }
        }

        // Fixed to the measured size and positioned through margins relative to the dialog's root.
        content.layoutParams = RelativeLayout.LayoutParams(contentWidth, contentHeight).apply {
            leftMargin = contentX
            topMargin = contentY
        }
        binding.ivTriangle.layoutParams = RelativeLayout.LayoutParams(triangleSize, triangleSize).apply {
            leftMargin = triangleX
            topMargin = triangleY
        }
        content.visibility = View.VISIBLE
        binding.ivTriangle.visibility = View.VISIBLE
    }

    /**
     * A triangle in the tooltip's colour whose tip points at the anchor.
     */
    private fun triangle(): ShapeDrawable {
        val size = TRIANGLE_DP * density
        val path = Path().apply {
            when (gravity) {
                // The tip always points at the anchor: TOP points down, BOTTOM points up, LEFT
                // points right and RIGHT points left.
                GRAVITY_TOP -> { moveTo(0f, 0f); lineTo(size, 0f); lineTo(size / 2, size) }
                GRAVITY_BOTTOM -> { moveTo(0f, size); lineTo(size, size); lineTo(size / 2, 0f) }
                GRAVITY_LEFT -> { moveTo(0f, 0f); lineTo(0f, size); lineTo(size, size / 2) }
                else -> { moveTo(size, 0f); lineTo(size, size); lineTo(0f, size / 2) }
            }
            close()
        }
        // The intrinsic size lets the ImageView show the triangle at exactly triangleSize.
        return ShapeDrawable(PathShape(path, size, size)).apply {
            paint.color = backgroundColor
            paint.style = Paint.Style.FILL
            intrinsicWidth = size.toInt()
            intrinsicHeight = size.toInt()
        }
    }

    companion object {
        const val GRAVITY_TOP = 0
        const val GRAVITY_BOTTOM = 1
        const val GRAVITY_LEFT = 2
        const val GRAVITY_RIGHT = 3

        private const val TRIANGLE_DP = 12
    }
}
