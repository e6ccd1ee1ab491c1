/*
 * Checks that a fresh inquiry opens on its start screen with the biometric notice, after exactly
 * three API calls.
 */
package com.jalrador.sdk.inquiry

import com.jalrador.sdk.inquiry.internal.InquiryWorkflow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InquiryActivityTest {
    @Test
    fun showsTheFirstStepOfANewInquiry() {
        val server = SdkTest.reset()
        val activity = SdkTest.launch()

        val start = SdkTest.await<InquiryWorkflow.Screen.StartScreen>(activity)

        assertTrue(start.useBiometricDisclaimer)
        assertTrue(SdkTest.texts(activity).any { it.contains("biometric data") })
        val id = server.lastInquiryId()
        // Order matters: the inquiry is created, a session is opened on its id, and only then is
        // the inquiry fetched.
        assertEquals(
            listOf("POST /api/internal/verify/v1/inquiries", "POST /api/internal/verify/v1/inquiries/$id/sessions",
                "GET /api/internal/verify/v1/inquiries/$id"),
            server.requests(),
        )
    }
}
