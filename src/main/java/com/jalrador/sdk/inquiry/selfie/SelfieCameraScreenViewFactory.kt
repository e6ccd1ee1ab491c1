/*
 * Builds the camera view once per screen and starts the front-camera preview, which feeds the
 * selfie direction feed. On each CameraScreen rendering it updates the countdown, hint text, face
 * window, manual button and flash. Listeners set once at build time read the newest rendering
 * through current, while the cancel and back handlers are replaced on every rendering.
 */
package com.jalrador.sdk.inquiry.selfie

import android.view.LayoutInflater
import android.view.View
import androidx.camera.core.CameraSelector
import com.jalrador.sdk.camera.CameraPreview
import com.jalrador.sdk.camera.SelfieDirectionFeed
import com.jalrador.sdk.inquiry.selfie.SelfieWorkflow.Screen.CameraScreen
import com.jalrador.sdk.inquiry.selfie.databinding.SelfieCameraBinding
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.backPressedHandler
import com.squareup.workflow1.ui.bindShowRendering
import javax.inject.Inject

/**
 * Shows the front camera with the face window; its frames go to the selfie direction feed.
 */
internal class SelfieCameraScreenViewFactory @Inject constructor(
  internal val cameraPreview: CameraPreview,
  private val selfieDirectionFeed: SelfieDirectionFeed,
) : ViewFactory<CameraScreen> by BuilderViewFactory(
  type = CameraScreen::class,
  viewConstructor = { initialRendering, initialViewEnvironment, context, container ->
    val binding = SelfieCameraBinding.inflate(LayoutInflater.from(container?.context ?: context), container, false)
    var current = initialRendering
    var flashing = false
    cameraPreview.start(binding.previewviewSelfieCamera, CameraSelector.LENS_FACING_FRONT, selfieDirectionFeed)
    binding.button.setOnClickListener {
      // The button stays disabled until the picture is saved or fails, so a second tap cannot
      // start another capture in the meantime.
      binding.button.isEnabled = false
      cameraPreview.takePicture(
        binding.root.context,
        "selfie",
        onSaved = { path ->
          binding.button.isEnabled = true
          current.onCaptured(path)
        },
        onError = { binding.button.isEnabled = true },
      )
    }
    binding.root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, _ ->
      current = rendering
      binding.countdown.visibility = if (rendering.countDown != null) View.VISIBLE else View.GONE
      binding.countdown.text = rendering.countDown?.toString()
      binding.hintMessage.text = when (rendering.direction) {
        // With no direction, the countdown phase is shown. The hint gets ", then take the photo"
        // appended when manual capture is on, e.g. "Look straight at the camera, then take the
        // photo".
        null -> if (rendering.faceFound) "Hold still" else "Center your face in the circle"
        Selfie.Direction.CENTER -> "Look straight at the camera"
        Selfie.Direction.LEFT -> "Slowly turn your head to the left"
        Selfie.Direction.RIGHT -> "Slowly turn your head to the right"
      } + if (rendering.manualCaptureEnabled) ", then take the photo" else ""
      binding.selfieWindow.show(
        rendering.direction,
        rendering.faceFound || rendering.direction != null,
        when (rendering.direction) {
          // Countdown 3, 2 and 1 give 0, 1/3 and 2/3. Center, left and right give 1/3, 2/3 and 1.
          null -> (3 - (rendering.countDown ?: 3)) / 3f
          Selfie.Direction.CENTER -> 1 / 3f
          Selfie.Direction.LEFT -> 2 / 3f
          Selfie.Direction.RIGHT -> 1f
        },
      )
      binding.button.visibility = if (rendering.manualCaptureEnabled) View.VISIBLE else View.GONE
      // flashing stays true across all renderings of one transition, so re-renders during it, such
      // as after an upload finishes, do not restart the flash. A non-transition rendering resets
      // the flag for the next capture.
      if (!rendering.transitioning) {
        flashing = false
      } else if (!flashing) {
        flashing = true
        binding.flash.alpha = 1f
        binding.flash.visibility = View.VISIBLE
        binding.flash.animate().alpha(0f).setDuration(FLASH_MS).withEndAction {
          binding.flash.visibility = View.GONE
          // current is read here so that the newest rendering's callback runs once the 300 ms fade
          // ends.
          current.onTransitionComplete()
        }
      }
      binding.cancelButton.setOnClickListener { rendering.onCancel() }
      binding.root.backPressedHandler = rendering.onCancel
    }
    binding.root
  },
)

private const val FLASH_MS = 300L
