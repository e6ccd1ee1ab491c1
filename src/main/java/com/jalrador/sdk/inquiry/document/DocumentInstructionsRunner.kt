/*
 * Shows the instructions for one document: its title, its texts, and buttons to take a photo or
 * choose a file, each wired to the rendering's callbacks.
 */
package com.jalrador.sdk.inquiry.document

import com.jalrador.sdk.inquiry.document.databinding.DocumentInstructionsBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.backPressedHandler

internal class DocumentInstructionsRunner(private val binding: DocumentInstructionsBinding) :
  LayoutRunner<DocumentWorkflow.Screen.InstructionsScreen> {

  override fun showRendering(
    rendering: DocumentWorkflow.Screen.InstructionsScreen,
    viewEnvironment: ViewEnvironment,
  ) = with(binding) {
    title.text = rendering.document.title
    // Blank texts are dropped before joining, so an empty prompt leaves only the description, with
    // no leading blank line.
    body.text = listOf(rendering.document.prompt, rendering.document.description)
      .filter { it.isNotBlank() }
      .joinToString("\n\n")
    // Listeners and the back handler are set again on each rendering, so they always call the
    // latest callbacks.
    cameraButton.setOnClickListener { rendering.onTakePhoto() }
    uploadButton.setOnClickListener { rendering.onUpload() }
    root.backPressedHandler = rendering.onCancel
  }

  companion object : ViewFactory<DocumentWorkflow.Screen.InstructionsScreen> by LayoutRunner.bind(
    DocumentInstructionsBinding::inflate,
    ::DocumentInstructionsRunner
  )
}
