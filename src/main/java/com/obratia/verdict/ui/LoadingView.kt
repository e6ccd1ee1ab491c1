/*
 * Wraps the loading_item layout in a FrameLayout and shows or hides its progress indicator.
 */
package com.obratia.verdict.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.obratia.verdict.databinding.LoadingItemBinding

class LoadingView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout a child of this view as soon as it is
     * constructed.
     */
    private val binding: LoadingItemBinding = LoadingItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null)
            : this(context, attrs, 0)

    fun setProgressVisibility(isVisible: Boolean) {
        // GONE, not INVISIBLE, so the hidden indicator takes up no space.
        binding.loadingProgress.visibility = if (isVisible) VISIBLE else GONE
    }

}
