package com.obratia.verdict.tournament

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import com.obratia.verdict.R
import com.obratia.verdict.extensions.then
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.BFFFight
import com.obratia.verdict.models.BFFFighter
import com.obratia.verdict.models.BFFPickEntry
import com.obratia.verdict.models.BFFTraits
import com.obratia.verdict.models.FightEntry

import java.util.ArrayList

/**
 * Appends one pick view per fight, pairing fights and entries by position. Fights past the end of
 * entries add nothing. An exception is logged for that fight only, and the loop moves on to the
 * rest.
 */
fun createTournamentPicksLayout(
    context: Context,
    fights: ArrayList<BFFFight>,
    entries: ArrayList<FightEntry>,
    pickStackLayout: LinearLayout
) {
    fights.forEachIndexed { index, fight ->
        val entry = if (entries.size > index) {
            entries[index]
        } else null

        if (entry != null) {
            val pickID = entry.fighterID

            try {
                var pickFighter: BFFFighter? = null

                // fighter1 is checked first, so if both fighters share the picked ID the pick goes
                // to fighter1.
                if (fight.fighter1.fighterID == pickID) {
                    pickFighter = fight.fighter1
                } else if (fight.fighter2.fighterID == pickID) {
                    pickFighter = fight.fighter2
                }

                // Overlap the picks more tightly when the card has more fights
                var marginStart = -8.getPx
                // More than 7 fights use -48, 6 or 7 use -16, and 5 or fewer keep -8 (each through
                // getPx).
                if (fights.size > 7) {
                    marginStart = -48.getPx
                } else if (fights.size > 5) {
                    marginStart = -16.getPx

                }

                // A pick that matches neither fighter still takes this slot as an exclamation
                // view, so the stack stays in fight order.
                pickFighter?.let {
                    pickStackLayout.addView(
                        createFightPickView(
                            context, index, it,
                            marginStart,
                            entry.fighterIDCorrect
                        )
                    )
                } ?: pickStackLayout.addView(
                    createExclamationView(
                        context,
                        index,
                        marginStart
                    )
                )
            } catch (e: Exception) {
                Log.e("Failed", e.message!!)
            }
        }
    }
}

/**
 * Builds a 40x40 cell with a 36x36 rounded image and a bottom-right badge. The end margin of 6
 * spaces cells placed side by side.
 */
fun createBFFEntryView(context: Context, entry: BFFPickEntry): View {
    val borderRadius = 16.getPx.toFloat()
    val constraintLayout = ConstraintLayout(context).apply {
        layoutParams = ConstraintLayout.LayoutParams(40.getPx, 40.getPx).apply {
            setMargins(0, 0, 6.getPx, 0)
        }
    }

    val basePickImageView = ShapeableImageView(context).apply {
        id = View.generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(36.getPx, 36.getPx).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }

        // The 2 padding keeps the image inside the 2-wide stroke.
        setPadding(2.getPx, 2.getPx, 2.getPx, 2.getPx)

        id = View.generateViewId()
        // The image sits at z 1 and the badge at z 2, so the badge always draws over the image.
        z = 1f
        elevation = 1f
        scaleType = ImageView.ScaleType.CENTER_CROP
        strokeColor = ColorStateList.valueOf(
            context.resources.getColor(R.color.default_grey_800, null)
        )
        strokeWidth = 2.getPx.toFloat()
        setBackgroundColor(context.getColor(R.color.white))
    }

    val correctIcon = ImageView(context).apply {
        id = View.generateViewId()
        elevation = 3f
        z = 2f
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            setMargins(0.getPx, 0.getPx, 2.getPx, 2.getPx)
        }
        // The badge stays hidden unless isCorrect is non-null below.
        visibility = View.GONE
    }


    // true shows the correct icon and false the incorrect one; null leaves the badge GONE.
    entry.isCorrect?.let {
        val icon = if (it) {
            context.resources.getDrawable(R.drawable.ic_tournament_correct, null)
        } else {
            context.resources.getDrawable(R.drawable.ic_tournament_incorrect, null)
        }
        correctIcon.visibility = View.VISIBLE
        correctIcon.setImageDrawable(icon)
    }

    // Apply shape appearances and load images
    basePickImageView.shapeAppearanceModel = basePickImageView.shapeAppearanceModel
        .toBuilder()
        .setAllCornerSizes(borderRadius)
        .build()
    // Picasso loads asynchronously, so the white background shows until the image arrives.
    Picasso.get().load(entry.imageURL).into(basePickImageView)
    // Add views to the ConstraintLayout
    constraintLayout.addView(basePickImageView, 0)
    constraintLayout.addView(correctIcon, 1)

    return constraintLayout
}

/**
 * Builds one circle in an overlapping pick stack. Later indices take the negative start margin and
 * a lower z. For example, index 3 gets z -3 and draws under index 2 at z -2.
 */
fun createFightPickView(
    context: Context,
    index: Int,
    fighter: BFFFighter?,
    marginStartOverlap: Int,
    isCorrect: Boolean? = null
): View {
    // Radius 18 is at least half of the 34 image's side, so the image renders round.
    val borderRadius = 18.getPx.toFloat()
    // Create the constraint layout
    val constraintLayout = ConstraintLayout(context).apply {
        val params = ConstraintLayout.LayoutParams(36.getPx, 36.getPx)
        layoutParams = params

        // Index 0 keeps zero margin and z 0, so it stays on top at the start of the stack.
        if (index > 0) {
            params.marginStart = marginStartOverlap
            layoutParams = params
            z = -index.toFloat()
        }
    }

    val basePickImageView = ShapeableImageView(context).apply {
        id = View.generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(34.getPx, 34.getPx).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }

        id = View.generateViewId()
        z = 1f
        elevation = 1f
        scaleType = ImageView.ScaleType.CENTER_CROP
        strokeColor = ColorStateList.valueOf(
            context.resources.getColor(R.color.default_grey_800, null)
        )
        strokeWidth = 1.getPx.toFloat()
        setBackgroundColor(context.getColor(R.color.white))
    }

    val correctIcon = ImageView(context).apply {
        id = View.generateViewId()
        elevation = 3f
        z = 2f
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            leftMargin = 8.getPx
        }
    }

    // This badge starts VISIBLE, unlike the one in createBFFEntryView, so a null isCorrect must
    // hide it here.
    isCorrect?.let {
        val icon = if (isCorrect) {
            context.resources.getDrawable(R.drawable.ic_tournament_correct, null)
        } else {
            context.resources.getDrawable(R.drawable.ic_tournament_incorrect, null)
        }

        correctIcon.setImageDrawable(icon)
    } ?: run {
        correctIcon.visibility = View.GONE
    }

    // Apply shape appearances and load images
    basePickImageView.shapeAppearanceModel = basePickImageView.shapeAppearanceModel
        .toBuilder()
        .setAllCornerSizes(borderRadius)
        .build()
    // The literal URL after ?: is loaded whenever the left side yields null.
    val fighterImageURL = (fighter != null).then(fighter?.fighterImageURL) ?: "https://i.imgur.com/mmrzXV5.png"
    Picasso.get().load(fighterImageURL).into(basePickImageView)

    // Add views to the ConstraintLayout
    constraintLayout.addView(basePickImageView, 0)
    constraintLayout.addView(correctIcon, 1)
    return constraintLayout
}

/**
 * One trait row: an optional 20x20 icon at 0.65 alpha, then a bold 12sp label. Weight 1 splits
 * width evenly with sibling rows in a horizontal parent.
 */
fun createTraitView(context: Context, trait: BFFTraits): View {
    val columnsView = LinearLayout(context)
    columnsView.apply {
        orientation = LinearLayout.HORIZONTAL
        val traitParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        traitParams.marginEnd = 8.getPx
        traitParams.topMargin = 16.getPx
        traitParams.weight = 1f
        layoutParams = traitParams
    }

    // A null or empty iconURL adds no icon, so the label starts at the row's edge.
    if (trait.iconURL?.isNotEmpty() == true) {
        val iconImageView = ImageView(context)
        val iconParams = LinearLayout.LayoutParams(20.getPx, 20.getPx)
        iconParams.marginEnd = 8.getPx
        iconParams.gravity = Gravity.CENTER
        iconImageView.layoutParams = iconParams
        Picasso.get().load(trait.iconURL).into(iconImageView)
        iconImageView.alpha = 0.65f

        columnsView.addView(iconImageView)
    }

    val labelTextView = TextView(context)
    val labelParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )
    labelParams.marginEnd = 4.getPx
    labelParams.gravity = Gravity.CENTER_VERTICAL

    labelTextView.apply {
        text = trait.text
        setTextColor(context.resources.getColor(R.color.default_grey_800, null))
        typeface = Typeface.DEFAULT_BOLD
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        layoutParams = labelParams
    }

    columnsView.addView(labelTextView)

    return columnsView
}


/**
 * Three images sit centred at half size. The two pulse images grow to 2x and 1.5x while fading out
 * over 1500 ms, repeating forever. The animators start here and are not returned.
 */
fun createPulsatingLiveView(context: Context, width: Int, height: Int, iconURL: String = ""): ViewGroup {
    val centerCircleImage = ImageView(context)
    val firstPulseImage = ImageView(context)
    val secondPulseImage = ImageView(context)

    // All three images share this one params object. For example, width 80 and height 60 give
    // 40x30 images.
    val imageSize = RelativeLayout.LayoutParams(width / 2, height / 2).apply {
        addRule(RelativeLayout.CENTER_IN_PARENT)
    }

    centerCircleImage.layoutParams = imageSize
    firstPulseImage.layoutParams = imageSize
    secondPulseImage.layoutParams = imageSize

    // The default empty iconURL uses the live_circle drawable for all three images.
    if (iconURL.isNotEmpty()) {
        Picasso.get().load(iconURL).into(centerCircleImage)
        Picasso.get().load(iconURL).into(firstPulseImage)
        Picasso.get().load(iconURL).into(secondPulseImage)
    } else {
        centerCircleImage.setImageDrawable(context.getDrawable(R.drawable.live_circle))
        firstPulseImage.setImageDrawable(context.getDrawable(R.drawable.live_circle))
        secondPulseImage.setImageDrawable(context.getDrawable(R.drawable.live_circle))
    }

    // A single value per property animates from the view's current value, here scale 1 and alpha
    // 1.
    val firstAnimator = ObjectAnimator.ofPropertyValuesHolder(
        firstPulseImage,
        PropertyValuesHolder.ofFloat("scaleX", 2.0f),
        PropertyValuesHolder.ofFloat("scaleY", 2.0f),
        PropertyValuesHolder.ofFloat("alpha", 0.0f)
    ).apply {
        duration = 1500
    }

    val secondAnimator = ObjectAnimator.ofPropertyValuesHolder(
        secondPulseImage,
        PropertyValuesHolder.ofFloat("scaleX", 1.5f),
        PropertyValuesHolder.ofFloat("scaleY", 1.5f),
        PropertyValuesHolder.ofFloat("alpha", 0.0f)
    ).apply {
        duration = 1500
    }

    val container = RelativeLayout(context).apply {
        layoutParams = RelativeLayout.LayoutParams(width, height)
    }

    // Insertion order draws the pulses above the centre image.
    container.addView(centerCircleImage)
    container.addView(firstPulseImage)
    container.addView(secondPulseImage)

    // With the default RESTART mode, each cycle jumps back to full size and full alpha.
    firstAnimator.repeatCount = ObjectAnimator.INFINITE
    secondAnimator.repeatCount = ObjectAnimator.INFINITE

    firstAnimator.start()
    secondAnimator.start()

    return container
}
