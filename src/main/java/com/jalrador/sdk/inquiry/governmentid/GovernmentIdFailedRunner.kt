/*
 * Shows a FailedScreen: the reason's title and body, an optional image from the theme, a retry
 * button and back handling, all refreshed from each rendering. The companion is the ViewFactory
 * that inflates GovernmentidFailedBinding and creates one runner per view.
 */
package com.jalrador.sdk.inquiry.governmentid

import android.util.TypedValue
import android.widget.ImageView
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.FailedScreen
import com.jalrador.sdk.inquiry.governmentid.databinding.GovernmentidFailedBinding
import com.jalrador.sdk.inquiry.selfie.resourceFromAttr
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.backPressedHandler

internal class GovernmentIdFailedRunner(private val binding: GovernmentidFailedBinding) :
  LayoutRunner<FailedScreen> {

  override fun showRendering(rendering: FailedScreen, viewEnvironment: ViewEnvironment) = with(binding) {
    textviewGovernmentidFailedTitle.text = rendering.reason.title
    textviewGovernmentidFailedBody.text = rendering.reason.body
    // The image is replaced only when the theme resolves the attribute named here. A TYPE_NULL
    // result leaves the layout's own image untouched.
    root.context.resourceFromAttr("personaInquiryFailImage")
      .takeIf { it.type != TypedValue.TYPE_NULL }
      ?.let {
        imageviewGovernmentidFailed.setImageResource(it.resourceId)
        imageviewGovernmentidFailed.scaleType = ImageView.ScaleType.CENTER_INSIDE
      }
    // Retry and back are separate callbacks, so the workflow can send a different output for each.
    buttonGovernmentidRetry.setOnClickListener { rendering.onRetry() }
    root.backPressedHandler = rendering.onBack
  }

  companion object : ViewFactory<FailedScreen> by LayoutRunner.bind(
    GovernmentidFailedBinding::inflate,
    ::GovernmentIdFailedRunner
  )
}
