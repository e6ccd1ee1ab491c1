/*
 * Runs one camera capture each time its flow is collected. It makes a target file in the cache,
 * hands the camera that file's content URI, and reports Success with the path or Canceled.
 */
package com.jalrador.sdk.inquiry.document

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.jalrador.sdk.inquiry.permissions.PictureLauncherResult
import com.squareup.workflow1.Worker
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Has the camera app take a photo of the document into a file of the SDK's cache.
 */
internal class DocumentCameraWorker @Inject constructor(
  private val pictureLauncher: ActivityResultLauncher<Uri>,
  private val context: Context,
) : Worker<DocumentCameraWorker.Output> {

  sealed class Output {
    class Success(val absolutePath: String) : Output()
    object Canceled : Output()
  }

  override fun run(): Flow<Output> = flow {
    val directory = File(context.cacheDir, DOCUMENTS_DIRECTORY).apply { mkdirs() }
    // The current time in milliseconds names the file, so captures taken at different times get
    // different files.
    val file = File(directory, "document_${System.currentTimeMillis()}.jpg")
    // getUriForFile turns the path into a content URI under this authority, and the camera app
    // writes the photo to that URI.
    pictureLauncher.launch(FileProvider.getUriForFile(context, fileProviderAuthority(context), file))
    // Success needs both a true launcher result and a non-empty file. Otherwise the file is
    // deleted, so no empty capture stays in the cache.
    if (PictureLauncherResult().receive() && file.length() > 0) {
      emit(Output.Success(file.absolutePath))
    } else {
      file.delete()
      emit(Output.Canceled)
    }
  }
}

internal const val DOCUMENTS_DIRECTORY = "inquiry_documents"

internal fun fileProviderAuthority(context: Context) = "${context.packageName}.inquiry.fileprovider"
