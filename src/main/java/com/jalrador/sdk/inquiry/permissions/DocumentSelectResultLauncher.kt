/*
 * Runtime qualifier that marks the injected launcher which opens a document.
 */
package com.jalrador.sdk.inquiry.permissions

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DocumentSelectResultLauncher
