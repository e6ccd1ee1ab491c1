/*
 * Shows the selfie failure screen. Each rendering points the button at that rendering's onClick,
 * and a theme-supplied fail image replaces the default when one is set; the companion object is
 * the ViewFactory that inflates the binding into this runner.
 */
package com.jalrador.sdk.inquiry.selfie

import android.widget.ImageView
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.inquiry.selfie.SelfieWorkflow.Screen.FailedScreen
import com.jalrador.sdk.inquiry.selfie.databinding.SelfieFailedBinding

internal class SelfieFailedRunner(
    private val binding: SelfieFailedBinding
) : LayoutRunner<FailedScreen> {
    override fun showRendering(rendering: FailedScreen, viewEnvironment: ViewEnvironment) {
        // The listener is set again on every rendering so that a click always calls the newest
        // rendering's callback.
        binding.button.setOnClickListener {
            rendering.onClick.invoke()
        }

        with(binding.root.context) {
            val iconAttr = resourceFromAttr("personaInquiryFailImage")
            // A type of 0 is TypedValue.TYPE_NULL, meaning the attribute did not resolve, so the
            // layout's own image is kept.
            if (iconAttr.type != 0) {
                binding.imageviewSelfieFailed.setImageResource(iconAttr.resourceId)
                binding.imageviewSelfieFailed.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }

    companion object : ViewFactory<FailedScreen> by LayoutRunner.bind(
        SelfieFailedBinding::inflate, ::SelfieFailedRunner
    )
}
