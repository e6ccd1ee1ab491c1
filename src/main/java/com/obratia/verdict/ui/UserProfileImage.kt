/*
 * A ConstraintLayout that stacks profile pictures loaded from URLs. setProfileImages clears the
 * layout and adds one view per URL. The first view is a ShapeableImageView with rounded corners;
 * each later one is a plain ImageView whose z is its list index, so later images draw above
 * earlier ones. Coil loads every image in the background. setGrayScale changes only the first
 * child, so it must be called after setProfileImages, and a later setProfileImages call replaces
 * that view and drops the filter.
 */
package com.obratia.verdict.ui

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.imageview.ShapeableImageView
import com.obratia.verdict.R
import com.obratia.verdict.modals.getPx

import kotlin.math.ceil

class UserProfileImage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val userProfileImageLayout: ConstraintLayout

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.verdict_user_profile_layout, this, true)
        userProfileImageLayout = view.findViewById(R.id.userProfileImageLayout)
        loadAttr(attrs, defStyleAttr)
    }

    private fun loadAttr(attrs: AttributeSet?, defStyleAttr: Int) {

    }

    /**
     * Width and height default to getPx(48). An empty list leaves the layout empty.
     */
    fun setProfileImages(imageURLs: ArrayList<String>, width: Int = getPx(48), height: Int = getPx(48)) {
        userProfileImageLayout.removeAllViews()
        imageURLs.forEachIndexed { index, imageURL ->
            if (index == 0) {
                userProfileImageLayout.addView(profileImageView(imageURL, width, height))
            } else {
                userProfileImageLayout.addView(borderLayer(imageURL, index, width, height))
            }
        }
    }

    private fun borderLayer(imageURL: String, index: Int, width: Int, height: Int) : ImageView {
        val imageView = ImageView(context)
        // No constraints are added, so each child sits at the layout's top-left and the views
        // overlap.
        imageView.layoutParams = ConstraintLayout.LayoutParams(
            width, height
        )
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(imageURL)
            .target(imageView).build()
        imageLoader.enqueue(request)
        // Index 2 draws above index 1; the first view keeps the default z of 0.
        imageView.z = index.toFloat()
        return imageView
    }

    private fun profileImageView(imageURL: String, width: Int, height: Int): ShapeableImageView {
        val imageView = ShapeableImageView(context)
        val layoutParams = ConstraintLayout.LayoutParams(
            width, height
        )

        // Corner size is half the width, using integer division. For example, a width of 96 gives
        // 48, which makes a square view a circle.
        imageView.shapeAppearanceModel =
            imageView.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(ceil((width/2).toDouble()).toFloat())
                .build()
        imageView.layoutParams = layoutParams
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(imageURL)
            .target(imageView).build()
        // The request runs in the background, and the image appears in the view once it loads.
        imageLoader.enqueue(request)
        return imageView
    }


    fun setGrayScale() {
        val colorMatrix = ColorMatrix()
        // A saturation of 0 removes all color, which gives a grayscale image.
        colorMatrix.setSaturation(0f)
        val colorFilter = ColorMatrixColorFilter(colorMatrix)
        // Apply colorFilter to the first child only
        if (userProfileImageLayout.childCount > 0) {
            val imageView: View? = userProfileImageLayout.getChildAt(0)
            // A ShapeableImageView is an ImageView, so the first view added by setProfileImages
            // passes this check.
            if (imageView is ImageView) {
                imageView.colorFilter = colorFilter
            }
        }
    }
}
