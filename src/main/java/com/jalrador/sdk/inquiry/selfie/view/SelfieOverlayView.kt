/*
 * Inflates the veil, the progress arc and the turn hint into itself, and updates all of them from
 * one call to show.
 */
package com.jalrador.sdk.inquiry.selfie.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jalrador.sdk.inquiry.selfie.Selfie
import com.jalrador.sdk.inquiry.selfie.databinding.SelfieOverlayBinding

/**
 * The face window over the selfie camera preview: the mask, the progress arc and a hint for which
 * way to turn.
 */
class SelfieOverlayView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
  private val binding = SelfieOverlayBinding.inflate(LayoutInflater.from(context), this)

  fun show(direction: Selfie.Direction?, faceFound: Boolean, progress: Float) {
    // The veil is shown exactly when no face has been found.
    binding.previewBlur.blurred = !faceFound
    binding.progressArc.progress = progress
    // The hint is shown only for left or right; a null direction or any other direction hides it.
    binding.hintImage.visibility =
      if (direction == Selfie.Direction.LEFT || direction == Selfie.Direction.RIGHT) View.VISIBLE else View.GONE
    // For right, the view mirrors the same image around its vertical axis so that it points the
    // other way.
    binding.hintImage.rotationY = if (direction == Selfie.Direction.RIGHT) 180f else 0f
  }
}
