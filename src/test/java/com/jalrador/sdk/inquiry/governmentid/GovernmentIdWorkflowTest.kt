/*
 * Runs the government ID step, feeding a checkerboard bitmap to the camera analyzer as the card.
 * One test covers the country choice and both sides of an ID card. The other covers a passport
 * photo that the server marks for retry, which shows the blurry failure and starts a new
 * verification.
 */
package com.jalrador.sdk.inquiry.governmentid

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import com.jalrador.sdk.inquiry.SdkTest
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen
import com.jalrador.sdk.inquiry.governmentid.network.EntityConfidenceReason
import com.jalrador.sdk.inquiry.governmentid.network.Id
import com.jalrador.sdk.inquiry.internal.InquiryWorkflow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GovernmentIdWorkflowTest {
    /** A sharp, evenly lit card in front of the camera: grey and white squares. */
    private val card = Bitmap.createBitmap(
        IntArray(320 * 200) { if ((it % 320 / 8 + it / 320 / 8) % 2 == 0) Color.WHITE else Color.GRAY },
        320, 200, Bitmap.Config.ARGB_8888,
    )

    @Before
    fun grantCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    @Test
    fun capturesBothSidesOfAnIdCardAndWaitsForTheVerdict() {
        val server = SdkTest.reset().apply { template("tmpl_gid", "country_select", "government_id", "completed") }
        val activity = SdkTest.launch("tmpl_gid")
        SdkTest.await<InquiryWorkflow.Screen.CountrySelectScreen>(activity).onSelect("CA")
        // onSelect yields a new rendering, so submit is called on the one that already shows CA.
        SdkTest.await<InquiryWorkflow.Screen.CountrySelectScreen>(activity) { it.selectedCountryCode == "CA" }.onSubmit()

        SdkTest.await<Screen.InstructionsScreen>(activity)
        SdkTest.clickText(activity, "ID card")
        // Front then back, each side captured and accepted on its own camera screen.
        for (side in listOf(Id.Side.Front, Id.Side.Back)) {
            SdkTest.await<Screen.CameraScreen>(activity) { it.side == side }
            capture(activity)
            SdkTest.click(activity, R.id.acceptButton)
        }
        SdkTest.await<InquiryWorkflow.Screen.InquiryCompleteScreen>(activity)

        val id = server.inquiry(server.lastInquiryId()).getJSONArray("verifications").getJSONObject(0).getString("id")
        val verification = server.verification(id)
        // The verification holds the ID class, the chosen country and how each side was captured.
        assertEquals("id CA auto auto", listOf("idClass", "countryCode", "frontPhotoCaptureMethod", "backPhotoCaptureMethod")
            .joinToString(" ") { verification.getJSONObject("attributes").getString(it) })
        assertEquals(listOf("backPhoto", "frontPhoto"), verification.getJSONObject("files").keys().asSequence().sorted().toList())
    }

    @Test
    fun aBlurryPhotoIsTakenAgainInANewVerification() {
        val server = SdkTest.reset().apply {
            template("tmpl_gid", "government_id", "completed")
            // Makes the server answer the government ID verification with requires_retry, which
            // the app shows as a blurry photo.
            outcome("government_id", "requires_retry")
        }
        val activity = SdkTest.launch("tmpl_gid")
        SdkTest.await<Screen.InstructionsScreen>(activity)
        SdkTest.clickText(activity, "Passport")
        capture(activity)
        SdkTest.click(activity, R.id.acceptButton)

        assertEquals(EntityConfidenceReason.Blurry, SdkTest.await<Screen.FailedScreen>(activity).reason)
        SdkTest.click(activity, R.id.button_governmentid_retry)
        SdkTest.await<Screen.InstructionsScreen>(activity)
        // Retrying opens a second verification rather than reusing the first.
        assertEquals(2, server.inquiry(server.lastInquiryId()).getJSONArray("verifications").length())
    }

    /** Holds the card in front of the camera until the photo is taken and shown for review. */
    private fun capture(activity: Activity) = SdkTest.awaitUntil("a photo of the card") {
        // A frame is shown only while the camera screen is up, and the loop ends once review
        // appears; each round also advances the looper 20ms.
        if (SdkTest.rendering(activity) is Screen.CameraScreen) SdkTest.showFrame(activity, card)
        SdkTest.rendering(activity) is Screen.ReviewScreen
    }
}
