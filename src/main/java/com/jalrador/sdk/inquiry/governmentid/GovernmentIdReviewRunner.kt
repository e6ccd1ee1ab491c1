/*
 * Shows the photo awaiting review with accept, retry and close actions. One runner is kept per
 * view, so its cached path survives re-renders.
 */
package com.jalrador.sdk.inquiry.governmentid

import android.graphics.BitmapFactory
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.ReviewScreen
import com.jalrador.sdk.inquiry.governmentid.databinding.GovernmentIdReviewBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.backPressedHandler

internal class GovernmentIdReviewRunner(private val binding: GovernmentIdReviewBinding) :
  LayoutRunner<ReviewScreen> {

  /**
   * Path of the bitmap currently shown in reviewImage. It is null until the first rendering.
   */
  private var shownPath: String? = null

  override fun showRendering(rendering: ReviewScreen, viewEnvironment: ViewEnvironment) = with(binding) {
    // Decoding only on a new path avoids reading the file again when the same photo is rendered a
    // second time.
    if (shownPath != rendering.governmentId.filePath) {
      shownPath = rendering.governmentId.filePath
      // inSampleSize 2 decodes at half the width and half the height, so a 4000×3000 photo becomes
      // 2000×1500, a quarter of the pixels.
      reviewImage.setImageBitmap(
        BitmapFactory.decodeFile(rendering.governmentId.filePath, BitmapFactory.Options().apply { inSampleSize = 2 })
      )
    }
    hintTitle.text = "Check your photo"
    hintMessage.text = "Make sure the details are clear and there is no glare."
    acceptButton.setOnClickListener { rendering.onAccept() }
    retryButton.setOnClickListener { rendering.onRetry() }
    closeX.setOnClickListener { rendering.onCancel() }
    // System back means retake, the same as the retry button, rather than leaving the flow.
    root.backPressedHandler = rendering.onRetry
  }

  companion object : ViewFactory<ReviewScreen> by LayoutRunner.bind(
    GovernmentIdReviewBinding::inflate,
    ::GovernmentIdReviewRunner
  )
}
