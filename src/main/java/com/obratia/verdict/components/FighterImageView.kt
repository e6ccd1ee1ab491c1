/*
 * Shows a fighter picture in a compound view built from an inflated layout. The constructor finds
 * the child views first and only then reads the styled attributes, because a URL given there is
 * loaded straight into the image view with Picasso. Construction always ends with the card marker
 * hidden on a white container. setFighterCardURL later turns the gradient and info icon on for a
 * non-empty value, or off for an empty one.
 */
package com.obratia.verdict.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import com.obratia.verdict.R

class FighterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val fighterView: ImageView
    private val roundCardView: CardView
    private val fighterContainer: RelativeLayout
    private val backgroundCardView: CardView
    private val infoMarker: ImageView

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.verdict_fighter_layout, this, true)
        fighterView = view.findViewById(R.id.fighter)
        roundCardView = view.findViewById(R.id.roundCardView)
        fighterContainer = view.findViewById(R.id.fighterContainer)
        backgroundCardView = view.findViewById(R.id.backgroundCardView)
        infoMarker = view.findViewById(R.id.infoIcon)
        loadAttr(attrs, defStyleAttr)
    }

    private fun loadAttr(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.FighterImage,
            defStyleAttr,
            0
        ).apply {
            // Index 1 of the FighterImage styleable holds the image URL. The value is null when
            // the attribute is absent, and the check below skips both null and "".
            val fighterURL = getString(1)
            recycle()
            if (!fighterURL.isNullOrEmpty())
                setFighterImageURL(fighterURL)
        }
        // Runs whether or not a URL was set.
        hideFighterCardMarker()
    }

    fun hideFighterCardMarker() {
        fighterContainer.setBackgroundColor(context.getColor(R.color.white))
        infoMarker.visibility = GONE
    }

    fun setFighterImageURL(fighterImageURL: String) {
        if (fighterImageURL.isNotEmpty()) {
            Picasso.get().load(fighterImageURL).into(fighterView)
        }
    }

    /**
     * Only emptiness matters here. The URL is neither stored nor loaded, so a non-empty value just
     * shows the gradient and the info icon.
     */
    fun setFighterCardURL(fighterCardURL: String) {
        if (fighterCardURL.isNotEmpty()) {
            fighterContainer.setBackgroundResource(R.drawable.fighter_image_gradient)
            infoMarker.visibility = VISIBLE
        } else {
            hideFighterCardMarker()
        }
    }
}
