/*
 * Walks a phone step through each kind of input. A number that is too short is refused on the same
 * screen, and a valid one brings up code entry. A wrong code is then refused, and the code the
 * server issued last completes the inquiry. The server's verification record finally holds the
 * number with its formatting stripped and a passed status.
 */
package com.jalrador.sdk.inquiry.phone

import com.jalrador.sdk.inquiry.SdkTest
import com.jalrador.sdk.inquiry.internal.InquiryWorkflow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneWorkflowTest {
    @Test
    fun confirmsThePhoneNumberWithTheCodeSentToIt() {
        val server = SdkTest.reset().apply { template("tmpl_phone", "phone_number", "completed") }
        val activity = SdkTest.launch("tmpl_phone")

        SdkTest.await<PhoneWorkflow.Screen.PhoneNumberEntryScreen>(activity)
        SdkTest.type(activity, R.id.phone_number, "555 12")
        SdkTest.click(activity, R.id.button)
        // "555 12" has too few digits, so the entry screen is rendered again with errored set.
        assertTrue(SdkTest.await<PhoneWorkflow.Screen.PhoneNumberEntryScreen>(activity).errored)
        SdkTest.type(activity, R.id.phone_number, "(415) 555-0134")
        SdkTest.click(activity, R.id.button)
        SdkTest.await<PhoneWorkflow.Screen.ConfirmationCodeEntryScreen>(activity)
        val code = server.lastConfirmationCode()
        // Picks whichever of the two six-digit codes differs from the real one, so this attempt is
        // wrong whatever code the server generated.
        SdkTest.type(activity, R.id.confirmation_code, if (code == "000000") "111111" else "000000")
        SdkTest.click(activity, R.id.button)
        SdkTest.await<PhoneWorkflow.Screen.ConfirmationCodeEntryScreen>(activity) { it.errored }
        SdkTest.type(activity, R.id.confirmation_code, code)
        SdkTest.click(activity, R.id.button)
        SdkTest.await<InquiryWorkflow.Screen.InquiryCompleteScreen>(activity)

        val verification = server.inquiry(server.lastInquiryId()).getJSONArray("verifications").getJSONObject(0).getString("id")
        // The typed "(415) 555-0134" is stored as the ten digits "4155550134".
        assertEquals("4155550134", server.verification(verification).getJSONObject("attributes").getString("phoneNumber"))
        assertEquals("passed", server.verification(verification).getString("status"))
    }
}
