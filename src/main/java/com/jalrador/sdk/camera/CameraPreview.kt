/*
 * Wraps CameraX for one screen. start fetches the process camera provider asynchronously, then, on
 * the main thread, binds preview, analysis and capture use cases to the lifecycle owner found by
 * walking the view's context wrappers. The bound analysis, capture and camera are kept in fields
 * so that setAnalyzer can swap the frame consumer, setTorch can switch the light and takePicture
 * can write a JPEG into the cache directory. Until binding finishes those fields are null, so the
 * calls change only the stored analyzer, do nothing, or report an error.
 */
package com.jalrador.sdk.camera

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Binds a preview, a frame analyzer and a still capture to the lifecycle of the screen showing
 * [PreviewView].
 */
class CameraPreview @Inject constructor() {
  /**
   * One background thread serves every analyzer call, so frames are analyzed one at a time off the
   * main thread; it is created on first use.
   */
  private val analysisExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
  private var imageAnalysis: ImageAnalysis? = null
  private var imageCapture: ImageCapture? = null
  private var camera: Camera? = null
  internal var analyzer: ImageAnalysis.Analyzer? = null
    private set

  fun start(previewView: PreviewView, lensFacing: Int, analyzer: ImageAnalysis.Analyzer?) {
    // Stored before binding, so an analyzer passed to setAnalyzer while the provider is still
    // loading is the one attached when binding completes.
    this.analyzer = analyzer
    val context = previewView.context
    // Without a lifecycle owner anywhere in the context chain nothing is bound and the call ends
    // quietly.
    val lifecycleOwner = context.lifecycleOwner() ?: return
    val providerFuture = ProcessCameraProvider.getInstance(context)
    providerFuture.addListener({
      val provider = try {
        providerFuture.get()
      } catch (e: ExecutionException) {
        Log.w(TAG, "No camera is available", e)
        return@addListener
      }
      val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
      // Keep-only-latest drops frames that arrive while the analyzer is still busy, so slow
      // parsing never builds a queue of stale frames.
      val analysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()
      this.analyzer?.let { analysis.setAnalyzer(analysisExecutor, it) }
      val capture = ImageCapture.Builder().build()
      // Clears any earlier binding, for example from a previous start, before binding anew.
      provider.unbindAll()
      // bindToLifecycle throws IllegalArgumentException when no camera matches the selector, e.g.
      // a front lens requested on a device that has only a back camera.
      camera = try {
        provider.bindToLifecycle(
          lifecycleOwner,
          CameraSelector.Builder().requireLensFacing(lensFacing).build(),
          preview,
          analysis,
          capture,
        )
      } catch (e: IllegalArgumentException) {
        Log.w(TAG, "No camera faces the requested way", e)
        return@addListener
      }
      // Set only after a successful bind, so setAnalyzer and takePicture act only on use cases
      // that are bound.
      imageAnalysis = analysis
      imageCapture = capture
    }, ContextCompat.getMainExecutor(context))
  }

  fun setAnalyzer(analyzer: ImageAnalysis.Analyzer?) {
    // The same instance needs no work, so the executor attachment is not cleared and set again.
    if (analyzer === this.analyzer) return
    this.analyzer = analyzer
    // Before binding, only the field changes, and start attaches it once binding completes.
    imageAnalysis?.let {
      it.clearAnalyzer()
      if (analyzer != null) it.setAnalyzer(analysisExecutor, analyzer)
    }
  }

  fun setTorch(enabled: Boolean) {
    // Does nothing until a camera is bound.
    camera?.cameraControl?.enableTorch(enabled)
  }

  fun takePicture(context: Context, prefix: String, onSaved: (String) -> Unit, onError: () -> Unit) {
    // With no bound capture the error callback runs at once and no file is created.
    val capture = imageCapture ?: return onError()
    // The name is the prefix, an underscore and the current time in milliseconds, e.g. prefix
    // selfie gives selfie_<millis>.jpg.
    val file = File(context.cacheDir, "${prefix}_${System.currentTimeMillis()}.jpg")
    capture.takePicture(
      ImageCapture.OutputFileOptions.Builder(file).build(),
      ContextCompat.getMainExecutor(context),
      object : ImageCapture.OnImageSavedCallback {
        // Both callbacks run on the main executor; on success the caller receives the absolute
        // path of the written file.
        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
          onSaved(file.absolutePath)
        }

        override fun onError(exception: ImageCaptureException) {
          onError()
        }
      },
    )
  }

  private companion object {
    const val TAG = "CameraPreview"
  }

  /**
   * Walks ContextWrapper base contexts until one is a LifecycleOwner, so a themed wrapper around
   * the activity still resolves to the activity.
   */
  private fun Context.lifecycleOwner(): LifecycleOwner? = when (this) {
    is LifecycleOwner -> this
    is ContextWrapper -> baseContext.lifecycleOwner()
    else -> null
  }
}
