/*
 * Renders the inquiry failure screen onto its layout binding. Each showRendering call sets the
 * icon's visibility from the pictograph, may swap in a themed image, applies any custom texts, and
 * rebinds the button to the rendering's onClick.
 */
package com.jalrador.sdk.inquiry.internal

import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.inquiry.internal.databinding.InquiryFailBinding
import com.jalrador.sdk.inquiry.internal.network.NextStep

/**
 * Runner for [InquiryWorkflow.Screen.InquiryFailScreen]
 */
internal class InquiryFailRunner(private val binding: InquiryFailBinding) :
    LayoutRunner<InquiryWorkflow.Screen.InquiryFailScreen> {

    override fun showRendering(
        rendering: InquiryWorkflow.Screen.InquiryFailScreen,
        viewEnvironment: ViewEnvironment
    ) = with(binding) {
        // NONE uses GONE, so the hidden icon also takes no layout space.
        when (rendering.pictograph) {
            NextStep.Pictograph.DEFAULT -> imageviewFailX.visibility = View.VISIBLE
            NextStep.Pictograph.NONE -> imageviewFailX.visibility = View.GONE
        }
        // Only a lookup result whose type isn't TYPE_NULL replaces the image; otherwise the
        // layout's own image stays.
        root.context
            .resourceFromAttr("personaInquiryFailImage")
            .takeIf { typedValue -> typedValue.type != TypedValue.TYPE_NULL }
            ?.let { typedValue ->
                imageviewFailX.setImageResource(typedValue.resourceId)
                imageviewFailX.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        // A null translation leaves the current text unchanged.
        rendering.customTranslations?.failedTitle?.let { title.text = it }
        rendering.customTranslations?.failedPrompt?.let { body.text = it }
        rendering.customTranslations?.failedBtnSubmit?.let { button.text = it }
        // Rebound on each rendering so clicks reach the newest onClick.
        button.setOnClickListener { rendering.onClick() }
    }

    companion object : ViewFactory<InquiryWorkflow.Screen.InquiryFailScreen> by LayoutRunner.bind(
        InquiryFailBinding::inflate,
        ::InquiryFailRunner
    )
}
