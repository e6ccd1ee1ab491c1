/*
 * Runtime-retained Dagger qualifier that tells apart bindings annotated with it.
 */
package com.jalrador.sdk.inquiry.permissions

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
internal annotation class RequestPermissionResultLauncher
