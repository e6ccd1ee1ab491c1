/*
 * Builds the camera view for CameraScreen renderings. The view constructor runs once per view: it
 * starts the back-camera preview and wires the capture and torch controls. The bindShowRendering
 * block runs on every rendering to swap the frame analyzer and refresh texts and callbacks. The
 * var current links the two, so listeners installed once still reach the latest rendering's
 * handlers.
 */
package com.jalrador.sdk.inquiry.governmentid

import android.view.LayoutInflater
import android.view.View
import androidx.camera.core.CameraSelector
import com.jalrador.sdk.camera.CameraPreview
import com.jalrador.sdk.camera.GovernmentIdBarcodePdf417Feed
import com.jalrador.sdk.camera.GovernmentIdFrontFeed
import com.jalrador.sdk.camera.GovernmentIdFrontOrBackFeed
import com.jalrador.sdk.camera.NoOpFeed
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.CameraScreen
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.CameraScreen.AutoCapture
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.CameraScreen.ManualCapture
import com.jalrador.sdk.inquiry.governmentid.databinding.GovernmentidCameraBinding
import com.jalrador.sdk.inquiry.governmentid.network.Id
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.backPressedHandler
import com.squareup.workflow1.ui.bindShowRendering
import javax.inject.Inject

/**
 * Shows the back camera with the feed that suits the side being captured analyzing its frames.
 */
class GovernmentIdCameraScreenViewFactory @Inject constructor(
  private val governmentIdFrontFeed: GovernmentIdFrontFeed,
  private val governmentIdBarcodePdf417Feed: GovernmentIdBarcodePdf417Feed,
  private val governmentIdFrontOrBackFeed: GovernmentIdFrontOrBackFeed,
  private val noOpFeed: NoOpFeed,
  internal val cameraPreview: CameraPreview,
) : ViewFactory<CameraScreen> by BuilderViewFactory(
  type = CameraScreen::class,
  viewConstructor = { initialRendering, initialViewEnvironment, context, container ->
    val binding = GovernmentidCameraBinding.inflate(LayoutInflater.from(container?.context ?: context), container, false)
    val feedFor = { autoCapture: AutoCapture ->
      when (autoCapture) {
        // Here None maps to noOpFeed instead of null, so start and setAnalyzer always receive a
        // feed.
        AutoCapture.Front -> governmentIdFrontFeed
        AutoCapture.Barcode -> governmentIdBarcodePdf417Feed
        AutoCapture.FrontOrBack -> governmentIdFrontOrBackFeed
        AutoCapture.None -> noOpFeed
      }
    }
    var current = initialRendering
    cameraPreview.start(binding.previewView, CameraSelector.LENS_FACING_BACK, feedFor(initialRendering.autoCapture))
    binding.flashlightToggle.setOnCheckedChangeListener { _, isChecked -> cameraPreview.setTorch(isChecked) }
    binding.button.setOnClickListener {
      // The button stays disabled while the photo is taken, so repeated taps cannot start a second
      // capture. Both onSaved and onError enable it again.
      binding.button.isEnabled = false
      // current is read when the save completes, so the path goes to the handler of whatever
      // rendering is shown then, not the one present at the tap.
      cameraPreview.takePicture(
        binding.root.context,
        "government_id",
        onSaved = { path ->
          binding.button.isEnabled = true
          current.onManualCapture(path)
        },
        onError = { binding.button.isEnabled = true },
      )
    }
    binding.root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
      current = rendering
      // Runs on every rendering, so moving to another side switches analysis. For example, the
      // Front feed gives way to the PDF417 barcode feed for the back of a US license.
      cameraPreview.setAnalyzer(feedFor(rendering.autoCapture))
      // The same title fills both the hint header and the overlay text.
      val title = when (rendering.side) {
        Id.Side.Front -> "Front of ID"
        Id.Side.Back -> "Back of ID"
        Id.Side.PassportSignature -> "Passport signature page"
      }
      binding.hintTitle.text = title
      binding.overlayHint.text = title
      // countingDown is checked first, so "Hold still" shows during a countdown whatever the
      // manual capture state is.
      binding.hintMessage.text = when {
        rendering.countingDown -> "Hold still"
        rendering.manualCapture == ManualCapture.Enabled -> "Take a photo when your ID is in the frame"
        else -> "Position your ID in the frame"
      }
      // The button shows only when manual capture is enabled and no countdown runs. GONE also
      // removes its layout space.
      binding.button.visibility =
        if (rendering.manualCapture == ManualCapture.Enabled && !rendering.countingDown) View.VISIBLE else View.GONE
      // These listeners are replaced on each rendering so they call the newest callbacks. System
      // back behaves like the back arrow.
      binding.backArrow.setOnClickListener { rendering.onBack() }
      binding.closeX.setOnClickListener { rendering.onCancel() }
      binding.root.backPressedHandler = rendering.onBack
    }
    binding.root
  },
)
