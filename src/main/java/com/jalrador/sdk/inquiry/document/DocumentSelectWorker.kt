/*
 * Runs one file pick each time its flow is collected. It opens the picker, waits for the chosen
 * URI, copies the content into the cache off the main thread, and reports Success with the copy's
 * path or Canceled.
 */
package com.jalrador.sdk.inquiry.document

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import com.jalrador.sdk.inquiry.permissions.DocumentSelectLauncherResult
import com.squareup.workflow1.Worker
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Lets the user pick an image or PDF and copies it into the SDK's cache.
 */
internal class DocumentSelectWorker @Inject constructor(
  private val openDocumentLauncher: ActivityResultLauncher<Array<String>>,
  private val context: Context,
) : Worker<DocumentSelectWorker.Output> {

  sealed class Output {
    class Success(val absolutePath: String) : Output()
    object Canceled : Output()
  }

  override fun run(): Flow<Output> = flow {
    // The picker offers only images, of any type, and PDF files.
    openDocumentLauncher.launch(arrayOf("image/*", "application/pdf"))
    val uri = DocumentSelectLauncherResult().receive()
    if (uri == null) {
      emit(Output.Canceled)
      return@flow
    }
    val path = withContext(Dispatchers.IO) {
      val extension = MimeTypeMap.getSingleton()
        .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
      val directory = File(context.cacheDir, DOCUMENTS_DIRECTORY).apply { mkdirs() }
      val file = File(directory, "document_${System.currentTimeMillis()}.$extension")
      // If no stream opens, no bytes are copied, and the empty-file check below reports Canceled.
      context.contentResolver.openInputStream(uri)?.use { input ->
        file.outputStream().use { input.copyTo(it) }
      }
      file.takeIf { it.length() > 0 }?.absolutePath
    }
    emit(if (path != null) Output.Success(path) else Output.Canceled)
  }
}
