/*
 * Builds a compound button by inflating a layout into this RelativeLayout and finding its text,
 * inner layout, Lottie progress indicator and left icon. VDButton styled attributes then set the
 * text, enabled state, animation, icon, optional gradient border and starting loading state. Later
 * setters change those same child views. Loading mode swaps the text for the indicator and clears
 * clickability. The enabled and background-color overrides copy their state onto the inner views.
 */
package com.obratia.verdict.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.obratia.verdict.R
import com.obratia.verdict.modals.getPx

class VDButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * With attachToRoot set to true, inflate returns this button itself. root is therefore the
     * outer view, and the lookups below search its children.
     */
    private val root: View = LayoutInflater.from(context)
        .inflate(R.layout.verdict_button_layout, this, true)
    private val buttonTextView: TextView = root.findViewById(R.id.button_text)
    private val rootLayout: RelativeLayout = root.findViewById(R.id.root_layout)
    private val progressBar: LottieAnimationView = root.findViewById(R.id.progress_indicator)
    private val leftImage: ImageView = root.findViewById(R.id.leftImage)

    init {
        loadAttr(attrs, defStyleAttr)
    }

    private fun loadAttr(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.VDButton,
            defStyleAttr,
            0
        ).apply {
            // Values are read by styleable index: 5 is the text, 2 loading, 0 enabled, 3 the
            // animation resource, 1 the left icon and 4 the flipped style. All of them are read
            // before recycle.
            val text = getString(5)
            val isLoading = getBoolean(2, false)
            val isEnabled = getBoolean(0, true)
            val loadingImageURL =
                getResourceId(3, R.raw.button_loading)
            val leftImageID = getResourceId(1, 0)
            val flipRootLayout = getBoolean(4, false)
            recycle()

            setEnabled(isEnabled)
            buttonTextView.isEnabled = isEnabled
            buttonTextView.text = text
            progressBar.setAnimation(loadingImageURL)

            // An id of 0 means the attribute was not given, so the icon is hidden.
            if (leftImageID == 0) {
                leftImage.visibility = GONE
            } else {
                leftImage.visibility = VISIBLE
                leftImage.setImageResource(leftImageID)
            }

            // The flipped style sets the gradient border and an inner height of 56 passed through
            // getPx. Reassigning layoutParams applies the new height.
            if (flipRootLayout) {
                rootLayout.background = ContextCompat.getDrawable(context, R.drawable.border_gradient)
                val params = rootLayout.layoutParams
                params.height = 56.getPx()
                rootLayout.layoutParams = params
            }

            // This runs last, so the starting loading state decides whether the text or the
            // indicator shows.
            setLoading(isLoading)
        }
    }

    fun setLoading(isLoading: Boolean) {
        isClickable = !isLoading
        buttonTextView.visibility = if (isLoading) GONE else VISIBLE
        progressBar.visibility = if (isLoading) VISIBLE else GONE
    }

    fun setTextSize(size: Float) {
        buttonTextView.textSize = size
    }

    /**
     * Unlike the attribute path, this always shows the icon.
     */
    fun setLeftImage(id: Int) {
        leftImage.visibility = VISIBLE
        leftImage.setImageResource(id)
    }

    fun setDrawableBackground(drawable: Drawable?) {
        if (drawable != null) {
            rootLayout.background = drawable
        }
    }

    fun setTextColor(color: Int) {
        buttonTextView.setTextColor(color)
    }

    /**
     * Android's setOnClickListener also marks this view clickable. Calling this after
     * setLoading(true) therefore makes the button clickable again.
     */
    fun setOnClickListener(function: () -> Unit) {
        root.setOnClickListener { function() }
    }

    private fun isClickable(button: VDButton, function: () -> Unit) {
        button.root.setOnClickListener {
        }
    }

    /**
     * Also colors the inner layout, whose own background would otherwise cover this view's color.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        super.setBackgroundColor(color)
        rootLayout.setBackgroundColor(color)
    }

    fun getText(): String {
        return buttonTextView.text.toString()
    }

    fun setText(text: String?) {
        if (text != null) {
            buttonTextView.text = text
        }
    }

    /**
     * Keeps the text's enabled state matched to the button, for the attribute path too.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        buttonTextView.isEnabled = isEnabled
    }

    fun setSpecial(isSpecial: Boolean) {
    }
}
