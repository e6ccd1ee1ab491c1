/*
 * Registers a launcher that asks for one runtime permission and hands the granted flag to a new
 * RequestPermissionResult through sendResults.
 */
@file:JvmName("PermissionsModuleKt")

package com.jalrador.sdk.inquiry.permissions

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Call this before the caller starts; the launcher takes the permission name as its input.
 */
fun <T : ActivityResultCaller> T.permissionsModuleRequestPermission(): ActivityResultLauncher<String> {
    return registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        RequestPermissionResult().sendResults(isGranted)
    }
}
