/*
 * Registers activity result launchers on any result caller and passes each outcome to a result
 * class backed by a channel, so coroutine code can await the picture status or the chosen
 * document.
 */
@file:JvmName("DocumentPermissionsModuleKt")

package com.jalrador.sdk.inquiry.permissions

import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Like any registerForActivityResult call, this must run before the caller is started; the Boolean
 * says whether the camera saved a picture to the given Uri.
 */
fun <T : ActivityResultCaller> T.permissionsModuleTakePictureLauncher(): ActivityResultLauncher<Uri> {
    return registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        PictureLauncherResult().sendStatus(isSuccess)
    }
}

/**
 * The input array lists the accepted MIME types; a cancelled pick gives a null Uri, which is
 * passed on unchanged.
 */
fun <T : ActivityResultCaller> T.permissionsModuleOpenDocumentLauncher(): ActivityResultLauncher<Array<String>> {
    return registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        DocumentSelectLauncherResult().sendDocument(uri)
    }
}
