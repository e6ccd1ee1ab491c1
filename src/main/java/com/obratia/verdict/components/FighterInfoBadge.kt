/*
 * Inflates the card-info layout into this ConstraintLayout and keeps its info icon. Construction
 * obtains the FighterImage styled attributes and recycles them without reading any, so the layout
 * alone decides the badge's look.
 */
package com.obratia.verdict.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obratia.verdict.R

class FighterInfoBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Property initializers run before init, so the icon exists before loadAttr is called.
     */
    private val infoMarker: ImageView = LayoutInflater.from(context)
        .inflate(R.layout.verdict_fighter_card_info, this, true)
        .findViewById(R.id.infoIcon)

    init {
        loadAttr(attrs, defStyleAttr)
    }

    private fun loadAttr(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.FighterImage,
            defStyleAttr,
            0
        ).apply {
            recycle()
        }
    }
}
