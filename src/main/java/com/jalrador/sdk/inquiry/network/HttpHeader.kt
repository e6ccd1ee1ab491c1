/*
 * Qualifier annotation, kept at runtime and placed on type uses, that tells injected bindings
 * apart.
 */
package com.jalrador.sdk.inquiry.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class HttpHeader
