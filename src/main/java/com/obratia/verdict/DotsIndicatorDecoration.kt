/*
 * Draws page dots over the bottom of a RecyclerView and reserves that strip under every item.
 * onDrawOver takes the row's size from the adapter's item count and the highlighted page from
 * currentPosition, then paints one rounded rect per item, while getItemOffsets gives each item the
 * matching bottom room.
 */
package com.obratia.verdict

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Page dots under a horizontal carousel, centred at the bottom of the list. Each page is a round
 * dot of dotSize pixels, gap pixels apart; the current page is a pill selectedDotWidth wide in
 * selectedColor. Items get bottom room for the dots.
 */
class DotsIndicatorDecoration(
    private val dotSize: Int,
    private val gap: Int,
    private val selectedDotWidth: Int,
    unselectedColor: Int,
    selectedColor: Int
) : RecyclerView.ItemDecoration() {

    private val indicatorHeight = dotSize * 4

    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = unselectedColor }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = selectedColor }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        // No dots are drawn for a missing adapter, an empty list or a single item.
        if (itemCount <= 1) return

        val current = currentPosition(parent)
        // Only one pill is counted at selectedDotWidth. For example, 3 items with selectedDotWidth
        // 20, dotSize 8 and gap 6 give 20 + 16 + 12 = 48, so in a 360-wide list the row starts at
        // 156.
        val totalWidth = selectedDotWidth + (itemCount - 1) * dotSize + (itemCount - 1) * gap
        var left = (parent.width - totalWidth) / 2f
        // This centres the dots vertically in the bottom indicatorHeight band. With dotSize 8 the
        // band is 32 high, and the dots span height − 20 to height − 12.
        val top = parent.height - (indicatorHeight + dotSize) / 2f
        val radius = dotSize / 2f

        for (i in 0 until itemCount) {
            val width = if (i == current) selectedDotWidth else dotSize
            val rect = RectF(left, top, left + width, top + dotSize)
            c.drawRoundRect(rect, radius, radius, if (i == current) selectedPaint else unselectedPaint)
            left += width + gap
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = indicatorHeight
    }

    /**
     * The first fully shown item, or the first partly shown one while scrolling between pages.
     */
    private fun currentPosition(parent: RecyclerView): Int {
        // With any other layout manager, page 0 is always highlighted.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return 0
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        return if (position != RecyclerView.NO_POSITION) position
        else layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
    }
}
