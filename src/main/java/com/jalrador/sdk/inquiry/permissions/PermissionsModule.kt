/*
 * Dagger module built from a permission request launcher that is already registered, and provides
 * it as a singleton under its qualifier.
 */
package com.jalrador.sdk.inquiry.permissions

import androidx.activity.result.ActivityResultLauncher
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class PermissionsModule(
    private val requestPermissionResultLauncher: ActivityResultLauncher<String>
) {
    @Singleton
    @RequestPermissionResultLauncher
    @Provides
    fun requestPermissionResultLauncher() = requestPermissionResultLauncher
}
