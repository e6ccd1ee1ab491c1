/*
 * Robolectric tests that run the database step end to end through SdkTest helpers, using a
 * template named "tmpl_db". Each test types into the entry screen, presses continue and waits for
 * the next screen. Two of them then read the attributes stored for the inquiry's first
 * verification and compare them as one joined string.
 */
package com.jalrador.sdk.inquiry.database

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.jalrador.sdk.inquiry.SdkTest
import com.jalrador.sdk.inquiry.internal.InquiryWorkflow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseWorkflowTest {
    @Test
    fun detailsFoundInTheDatabaseCompleteTheInquiry() {
        val server = SdkTest.reset().apply { template("tmpl_db", "database", "completed") }
        val activity = SdkTest.launch("tmpl_db")

        SdkTest.await<DatabaseWorkflow.Screen.EntryScreen>(activity)
        SdkTest.type(activity, R.id.first_name, "Alex")
        SdkTest.click(activity, R.id.continue_button)
        // With only a first name the payload can't be built, so the entry screen stays up with
        // errored set.
        assertTrue(SdkTest.await<DatabaseWorkflow.Screen.EntryScreen>(activity).errored)
        SdkTest.type(activity, R.id.last_name, "Rivera")
        // Typed as bare digits; the assertion below expects it to be sent as "1990-04-12".
        SdkTest.type(activity, R.id.birthdate_field, "04121990")
        SdkTest.click(activity, R.id.continue_button)
        SdkTest.await<InquiryWorkflow.Screen.InquiryCompleteScreen>(activity)

        // Looks up the first verification of the latest inquiry and reads the attributes it was
        // given.
        val verification = server.inquiry(server.lastInquiryId()).getJSONArray("verifications").getJSONObject(0).getString("id")
        val sent = server.verification(verification).getJSONObject("attributes")
        assertEquals("Alex Rivera 1990-04-12 US",
            "${sent.getString("nameFirst")} ${sent.getString("nameLast")} ${sent.getString("birthdate")} ${sent.getString("countryCode")}")
    }

    @Test
    fun detailsNotInTheDatabaseFailTheInquiry() {
        SdkTest.reset().template("tmpl_db", "database", "completed")
        val activity = SdkTest.launch("tmpl_db")

        SdkTest.await<DatabaseWorkflow.Screen.EntryScreen>(activity)
        SdkTest.type(activity, R.id.first_name, "Alex")
        SdkTest.type(activity, R.id.last_name, "Rivera")
        SdkTest.type(activity, R.id.birthdate_field, "01011970")
        SdkTest.click(activity, R.id.continue_button)

        // The same flow with another birthdate ends on the fail screen. The workflow emits
        // Finished for both check outcomes, so that outcome is decided outside it.
        SdkTest.await<InquiryWorkflow.Screen.InquiryFailScreen>(activity)
    }

    @Test
    fun eachIdentityNumberKeepsWhatIsTypedIntoIt() {
        val server = SdkTest.reset().apply {
            template("tmpl_db", "database", "completed")
            // ssn_last4 is listed before ssn, so its field is inflated first; the destructuring
            // below depends on that order.
            config("database", "{inputFields:['name','ssn_last4','ssn']}")
        }
        val activity = SdkTest.launch("tmpl_db")

        SdkTest.await<DatabaseWorkflow.Screen.EntryScreen>(activity)
        SdkTest.type(activity, R.id.first_name, "Alex")
        SdkTest.type(activity, R.id.last_name, "Rivera")
        val (last4, ssn) = activity.findViewById<ViewGroup>(R.id.form_container).children
            .mapNotNull { it.findViewById<TextView>(R.id.identification_number_field) }.toList()
        // Text is set directly on each field, so each ID listener receives its own value.
        last4.text = "1234"
        ssn.text = "123456789"
        SdkTest.click(activity, R.id.continue_button)
        SdkTest.await<InquiryWorkflow.Screen.InquiryCompleteScreen>(activity)

        val verification = server.inquiry(server.lastInquiryId()).getJSONArray("verifications").getJSONObject(0).getString("id")
        val sent = server.verification(verification).getJSONObject("attributes")
        assertEquals("1234 123456789", "${sent.getString("ssn_last4")} ${sent.getString("ssn")}")
    }
}
