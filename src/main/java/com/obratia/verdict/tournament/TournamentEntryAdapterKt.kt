/*
 * Builds the small circular pick icons that TournamentEntryAdapter places in a row's pick strip.
 * Both functions make a 36dp ConstraintLayout holding a centered 34dp rounded ShapeableImageView.
 * Every icon after the first gets a negative start margin and a lower z, so icons overlap with
 * earlier ones drawn on top. createFightPickView loads the fighter's picture and may add a correct
 * or incorrect badge, while createExclamationView shows a warning icon instead.
 */
package com.obratia.verdict.tournament

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import com.obratia.verdict.R
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.Fighter

fun createFightPickView(
    context: Context,
    i: Int,
    fighter: Fighter?,
    marginStartOverlap: Int,
    isCorrect: Boolean? = null
): View {
    // build view elements
    val mainViewLayout = ConstraintLayout(context)
    // An 18dp corner is at least half the 34dp image side, so the image is drawn as a circle.
    val cornerRadius = 18.getPx().toFloat()

    val constraintParams = ConstraintLayout.LayoutParams(
        36.getPx(),
        36.getPx()
    )
    mainViewLayout.layoutParams = constraintParams
    // The first icon keeps no margin. Later icons shift toward the start by marginStartOverlap and
    // sink in z; for example, i = 3 gives z = -3, behind icons 0 to 2.
    if (i > 0) {
        constraintParams.marginStart = marginStartOverlap
        mainViewLayout.layoutParams = constraintParams
        mainViewLayout.z = -i.toFloat()
    }

    // Shaped Image View (Fighter Picture)
    val imageView = ShapeableImageView(context).apply {
        id = View.generateViewId()

        val imgParams = ConstraintLayout.LayoutParams(
            34.getPx(),
            34.getPx()
        ).apply {
            // 0 is ConstraintLayout's parent ID, so these four constraints center the 34dp image
            // in the 36dp frame.
            leftToLeft = 0
            rightToRight = 0
            topToTop = 0
            bottomToBottom = 0

        }
        layoutParams = imgParams

        id = View.generateViewId()
        z = 1f
        elevation = 1f

        scaleType = ImageView.ScaleType.CENTER_CROP

        strokeColor = ColorStateList.valueOf(context.resources.getColor(R.color.default_grey_800))
        strokeWidth = 1.getPx().toFloat()

        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(cornerRadius)
            .build()
    }

    // Correct / incorrect badge
    val incorrectView = ImageView(context).apply {
        id = View.generateViewId()

        elevation = 3f
        z = 2f


        // The badge wraps its content and is pinned to the frame's bottom-right corner. Its z and
        // elevation are above the image's, so it draws on top.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, // Width
            ConstraintLayout.LayoutParams.WRAP_CONTENT // Height
        ).apply {
            bottomToBottom = 0
            rightToRight = 0
            leftMargin = 8.getPx()
        }

        // A null isCorrect hides the badge; true shows the correct drawable and false the
        // incorrect one.
        if(isCorrect != null) {
            val incorrectDrawble = context.resources.getDrawable(R.drawable.ic_tournament_incorrect)

            val correctDrawable = context.resources.getDrawable(R.drawable.ic_tournament_correct)

            if(isCorrect)
                this.setImageDrawable(correctDrawable)
            else
                this.setImageDrawable(incorrectDrawble)

        } else {
            this.visibility = View.GONE
        }
    }

    // Picasso loads the picture asynchronously, so the circle stays empty until loading finishes;
    // a null fighter leaves it empty.
    if (fighter != null) {
        val fighterImageURL = fighter.fighterImageURL()

        Picasso.get()
            .load(fighterImageURL)
            .into(imageView)
    }

    // Add Subviews
    mainViewLayout.addView(imageView, 0)
    // The badge is added after the image, and together with its higher z this keeps it in front.
    mainViewLayout.addView(incorrectView, 1)

    return mainViewLayout
}

fun createExclamationView(
    context: Context,
    i: Int,
    marginStartOverlap: Int
) : View {
    // build view elements
    val mainViewLayout = ConstraintLayout(context)
    val cornerRadius = 18.getPx().toFloat()

    val constraintParams = ConstraintLayout.LayoutParams(
        36.getPx(),
        36.getPx()
    )
    mainViewLayout.layoutParams = constraintParams
    if (i > 0) {
        constraintParams.marginStart = marginStartOverlap
        mainViewLayout.layoutParams = constraintParams
        mainViewLayout.z = -i.toFloat()
    }

    // Shaped Image View (Exclamation mark)
    val imageView = ShapeableImageView(context).apply {
        id = View.generateViewId()

        val imgParams = ConstraintLayout.LayoutParams(
            34.getPx(),
            34.getPx()
        ).apply {
            leftToLeft = 0
            rightToRight = 0
            topToTop = 0
            bottomToBottom = 0

        }
        layoutParams = imgParams

        id = View.generateViewId()
        z = 1f
        elevation = 1f

        scaleType = ImageView.ScaleType.CENTER_CROP

        // A white background fills the circle behind the warning drawable, since no picture is
        // loaded here.
        setBackgroundColor(context.resources.getColor(R.color.white))
        strokeColor = ColorStateList.valueOf(context.resources.getColor(R.color.default_grey_800))
        strokeWidth = 1.getPx().toFloat()

        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(cornerRadius)
            .build()

        setImageDrawable(context.resources.getDrawable(R.drawable.ic_priority_high))
    }

    // No badge is added, so the warning frame has a single child.
    mainViewLayout.addView(imageView)

    return mainViewLayout
}
