/*
 * Lets a `PhoneService` holder build a `SubmitConfirmationCodeWorker`, passing itself as the
 * service. `JvmName` fixes the Java-visible class name.
 */
@file:JvmName("SubmitConfirmationCodeWorkerKt")

package com.jalrador.sdk.inquiry.phone

import com.jalrador.sdk.inquiry.phone.network.PhoneService

internal fun PhoneService.createSubmitConfirmationCodeWorker(sessionToken: String, verificationToken: String, confirmationCode: String) =
  SubmitConfirmationCodeWorker(sessionToken, verificationToken, confirmationCode, this)
