/*
 * Shows a row of images loaded from URLs inside an inflated layout. setImages clears the inner
 * layout and rebuilds it on every call. The first URL becomes a ShapeableImageView with rounded
 * corners, and each later URL becomes a plain ImageView whose z equals its index, so later images
 * draw above earlier ones. Picasso loads every image asynchronously into its view.
 */
package com.obratia.verdict.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import com.obratia.verdict.R
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.modals.getPx

class LayeredImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    private val imageLayout: ConstraintLayout

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layered_image_layout, this, true)
        // The inner layout from layered_image_layout is the parent of all images; the outer view
        // holds no images itself.
        imageLayout = view.findViewById(R.id.layeredImageLayout)

        loadAttr(attrs, defStyleAttr)
    }

    fun setImages(imageURLs: ArrayList<String>, width: Int = getPx(48), height: Int = getPx(48)) {
        try {
            // Removing the old views first lets a repeated call replace the images instead of
            // stacking new ones on top.
            imageLayout.removeAllViews()
            imageURLs.forEachIndexed { index, imageURL ->
                if (index == 0) {
                    imageLayout.addView(setCircularImageView(imageURL, width, height))
                } else {
                    val imageView = ImageView(context)
                    val params = LayoutParams(width, height)
                    imageView.layoutParams = params
                    Picasso.get()
                        .load(imageURL)
                        .into(imageView)
                    // The first image keeps the default z of 0, so with three URLs the z values
                    // are 0, 1 and 2.
                    imageView.z = index.toFloat()
                    imageLayout.addView(imageView)
                }
            }
        } catch (e: Exception) {
            // Any exception is logged as non-fatal, and images added before the failure stay in
            // place.
            logNonFatalIssue(e.message)
        }
    }

    private fun setCircularImageView(imageURL: String, width: Int, height: Int): ShapeableImageView {
        val imageView = ShapeableImageView(context)
        val params = LayoutParams(width, height)
        imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder()
            .setAllCornerSizes( kotlin.math.ceil((width / 2).toDouble()).toFloat())
            .build()
        imageView.layoutParams = params
        Picasso.get()
            .load(imageURL)
            .into(imageView)
        return imageView
    }

    private fun loadAttr(attrs: AttributeSet?, defStyleAttr: Int){

    }
}
