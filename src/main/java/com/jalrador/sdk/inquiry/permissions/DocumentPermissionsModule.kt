/*
 * Dagger module built from two launchers that are already registered, one that takes a picture
 * into a Uri and one that opens a document by MIME types, and provides each as a singleton under
 * its own qualifier.
 */
package com.jalrador.sdk.inquiry.permissions

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class DocumentPermissionsModule(
    private val pictureLaunchResultLauncher: ActivityResultLauncher<Uri>,
    private val openDocumentResultLauncher: ActivityResultLauncher<Array<String>>,
) {
    @Provides
    @Singleton
    @PictureLaunchResultLauncher
    fun takePictureResultLauncher() = pictureLaunchResultLauncher

    @Provides
    @Singleton
    @DocumentSelectResultLauncher
    fun openDocumentResultLauncher() = openDocumentResultLauncher
}
