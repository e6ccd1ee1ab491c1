/*
 * Item decoration that reserves the divider's height below each row in getItemOffsets and paints
 * the divider into that gap in onDraw, beneath the rows themselves.
 */
package com.obratia.verdict.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider (android:listDivider) below every row of a vertical list. A theme
 * without a divider draws nothing and adds no spacing.
 */
class DividerItemDecoration(context: Context, orientation: Int) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?

    init {
        // Any other orientation, such as RecyclerView.HORIZONTAL, throws IllegalArgumentException
        // at construction.
        require(orientation == VERTICAL_LIST) { "only VERTICAL_LIST is supported" }
        val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        divider = attributes.getDrawable(0)
        attributes.recycle()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft
        // The divider spans the list's width inside its left and right padding.
        val right = parent.width - parent.paddingRight
        // Every attached child gets a divider, the last one included.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Starts just below the child's bottom margin, where the gap reserved by
            // getItemOffsets begins.
            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A drawable without a fixed height reports -1, which becomes 0 here, so no negative
        // offset is set.
        outRect.set(0, 0, 0, divider?.intrinsicHeight?.coerceAtLeast(0) ?: 0)
    }

    companion object {
        const val VERTICAL_LIST = RecyclerView.VERTICAL
    }
}
