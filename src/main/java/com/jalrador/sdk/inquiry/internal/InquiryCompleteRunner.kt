/*
 * Shows the inquiry-complete screen as a workflow LayoutRunner, created through its companion
 * ViewFactory, which inflates InquiryCompleteBinding. On each rendering it sets the check mark's
 * visibility from the pictograph and swaps in a themed image when the theme attribute resolves. It
 * then applies any custom translated texts and wires the button to the rendering's onClick.
 */
package com.jalrador.sdk.inquiry.internal

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.inquiry.internal.databinding.InquiryCompleteBinding
import com.jalrador.sdk.inquiry.internal.network.NextStep

internal class InquiryCompleteRunner(private val binding: InquiryCompleteBinding) :
    LayoutRunner<InquiryWorkflow.Screen.InquiryCompleteScreen> {
    override fun showRendering(
        rendering: InquiryWorkflow.Screen.InquiryCompleteScreen,
        viewEnvironment: ViewEnvironment
    ) {
        // Any pictograph other than DEFAULT or NONE leaves the check mark's visibility as the
        // previous rendering set it.
        when (rendering.pictograph) {
            NextStep.Pictograph.DEFAULT -> {
                binding.imageviewInquiryCheckMark.visibility = View.VISIBLE
            }
            NextStep.Pictograph.NONE -> {
                binding.imageviewInquiryCheckMark.visibility = View.GONE
            }
            else -> {
                // Nothing
            }
        }

        val attributeValue = binding.root.context.resourceFromAttr("personaInquiryCompleteImage")

        // A TYPE_NULL value means the attribute had no data, so the layout's own image and scale
        // type stay.
        if (attributeValue.type != TypedValue.TYPE_NULL) {
            binding.imageviewInquiryCheckMark.setImageResource(attributeValue.resourceId)
            binding.imageviewInquiryCheckMark.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        // Each text is replaced only when its translation is non-null; otherwise the layout's text
        // remains.
        rendering.customTranslations?.successTitle?.let { binding.title.text = it }
        rendering.customTranslations?.successPrompt?.let { binding.body.text = it }
        rendering.customTranslations?.successBtnSubmit?.let { binding.button.text = it }
        // The listener is set again on every rendering, so a click reaches the latest rendering's
        // onClick.
        binding.button.setOnClickListener { rendering.onClick() }
    }

    companion object : ViewFactory<InquiryWorkflow.Screen.InquiryCompleteScreen> by LayoutRunner.bind(
        InquiryCompleteBinding::inflate,
        ::InquiryCompleteRunner
    )
}
