/*
 * Drives the inquiry activity end to end against the server that SdkTest.reset prepares. Each test
 * registers templates as ordered step lists, launches the activity for a template id, and then
 * alternates between waiting for a typed screen rendering and clicking or typing in its views. The
 * assertions read back what the server stored for the last inquiry and what result the activity
 * handed to its caller. Because screens must be awaited in the same order the template lists its
 * steps, a change to a template's step list changes the expected await sequence.
 */
package com.jalrador.sdk.inquiry.internal

import android.app.Activity
import com.google.android.material.textfield.TextInputLayout
import com.jalrador.sdk.inquiry.SdkTest
import com.jalrador.sdk.inquiry.ui.UiWorkflow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InquiryWorkflowTest {
    @Test
    fun acceptsTheStartPicksACountryFillsServerBuiltStepsAndReturnsTheCompletedInquiry() {
        // The steps are listed in the order the server serves them. "ui_details" and "ui_done" are
        // server-built UI steps, and both render as UiWorkflow EntryScreen.
        val server = SdkTest.reset().apply { template("tmpl_s1", "start", "country_select", "ui_details", "ui_done", "completed") }
        // The reference id travels in the launch intent and must come back on the stored inquiry,
        // as checked at the end.
        val activity = SdkTest.launch("tmpl_s1") { putExtra(InquiryIntentKeys.REFERENCE_ID, "user-7") }

        SdkTest.await<InquiryWorkflow.Screen.StartScreen>(activity)
        SdkTest.click(activity, R.id.button_inquiry_start)
        SdkTest.await<InquiryWorkflow.Screen.CountrySelectScreen>(activity)
        SdkTest.click(activity, R.id.view_countryselect_selector)
        SdkTest.clickText(activity, "Canada")
        // Waiting on the selected code, and not just on the screen type, proves the tap on
        // "Canada" updated the state before the next button is pressed.
        SdkTest.await<InquiryWorkflow.Screen.CountrySelectScreen>(activity) { it.selectedCountryCode == "CA" }
        SdkTest.click(activity, R.id.country_select)
        SdkTest.await<UiWorkflow.Screen.EntryScreen>(activity)
        // Pressing Continue with the email still empty must keep this screen and show the field's
        // "Required" error. The single() lookup also requires the step to hold exactly one text
        // input.
        SdkTest.clickText(activity, "Continue")
        val email = SdkTest.views(activity).filterIsInstance<TextInputLayout>().single()
        SdkTest.awaitUntil("the required field's error") { email.error == "Required" }
        email.editText!!.setText("alex@example.test")
        SdkTest.clickText(activity, "Continue")
        // The predicate tells the second server-built step apart from the first, since both are
        // EntryScreen renderings.
        SdkTest.await<UiWorkflow.Screen.EntryScreen>(activity) { it.components.any { c -> c.name == "done" } }
        SdkTest.clickText(activity, "Done")
        SdkTest.await<InquiryWorkflow.Screen.InquiryCompleteScreen>(activity)
        SdkTest.click(activity, R.id.button)

        // Looks up the server's record of the inquiry just finished, using the id the server
        // issued last.
        val inquiry = server.inquiry(server.lastInquiryId())
        assertEquals("CA", inquiry.getString("countryCode"))
        assertEquals("user-7", inquiry.getString("referenceId"))
        assertEquals("alex@example.test", inquiry.getJSONObject("fields").getString("emailAddress"))
        assertEquals("INQUIRY_SUCCESS", SdkTest.result(activity))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent must carry the same inquiry id the server holds, so a caller can look
        // the inquiry up.
        assertEquals(inquiry.getString("id"), shadowOf(activity).resultIntent.getStringExtra(InquiryIntentKeys.INQUIRY_ID))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun contactSupportFailedStepsAndUnknownTemplatesReachTheCaller() {
        // Three launches share one server, and each gets its own activity.
        val server = SdkTest.reset().apply {
            template("tmpl_support", "start", "contact_support")
            template("tmpl_failed", "failed")
        }
        val support = SdkTest.launch("tmpl_support")
        SdkTest.await<InquiryWorkflow.Screen.StartScreen>(support)
        SdkTest.click(support, R.id.button_inquiry_start)
        SdkTest.await<InquiryWorkflow.Screen.ContactSupportScreen>(support)
        SdkTest.type(support, R.id.edittext_contact_support_name, "Alex Rivera")
        SdkTest.type(support, R.id.edittext_contact_support_email, "not an address")
        // "not an address" is refused: submitting adds nothing to the stored contactSupport list.
        SdkTest.click(support, R.id.button_contact_support_select)
        assertEquals(0, server.inquiry(server.lastInquiryId()).getJSONArray("contactSupport").length())
        SdkTest.type(support, R.id.edittext_contact_support_email, "alex@example.test")
        SdkTest.type(support, R.id.edittext_contact_support_comment, "The camera does not open")
        SdkTest.click(support, R.id.button_contact_support_select)
        // A valid request ends the flow with a result and no further screen, so the wait is on the
        // result.
        SdkTest.awaitUntil("the support request") { SdkTest.result(support) != null }
        val request = server.inquiry(server.lastInquiryId()).getJSONArray("contactSupport").getJSONObject(0)
        // Joining both fields into one assertion shows them together in a failure message.
        assertEquals("alex@example.test The camera does not open", request.getString("emailAddress") + " " + request.getString("comment"))
        assertEquals("INQUIRY_FAILED", SdkTest.result(support))

        val failed = SdkTest.launch("tmpl_failed")
        // A template whose only step is "failed" opens straight on the fail screen, with no start
        // screen first.
        SdkTest.await<InquiryWorkflow.Screen.InquiryFailScreen>(failed)
        SdkTest.click(failed, R.id.button)
        assertEquals("INQUIRY_FAILED", SdkTest.result(failed))

        val unknown = SdkTest.launch("tmpl_unknown")
        // An unregistered template id gives no screen to await, only a result.
        SdkTest.awaitUntil("the bad template result") { SdkTest.result(unknown) != null }
        assertEquals("INQUIRY_BAD_TEMPLATE_ID_ERROR", SdkTest.result(unknown))
    }
}
