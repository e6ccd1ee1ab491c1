/*
 * Runs a selfie step with the camera permission granted and native graphics. One fixed bitmap is
 * fed into the camera's analyzer as whichever head direction the camera screen currently asks for.
 * runSelfieStep repeats this until the inquiry completes, then returns the files the server stored
 * for the verification. The two tests check which photo names that file set holds for each value
 * of centerOnly.
 */
package com.jalrador.sdk.inquiry.selfie

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import com.jalrador.sdk.camera.SelfieDirectionFeed
import com.jalrador.sdk.camera.SelfiePhoto
import com.jalrador.sdk.inquiry.SdkTest
import com.jalrador.sdk.inquiry.internal.InquiryWorkflow
import org.json.JSONObject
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
class SelfieWorkflowTest {
    /**
     * A blank 240x320 bitmap that serves as every captured frame; nothing here inspects its
     * pixels.
     */
    private val face = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)

    /**
     * The permission is granted before each test, so the camera screen opens and doesn't stop to
     * ask.
     */
    @Before
    fun grantCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    @Test
    fun takesCenterLeftAndRightSelfiesAndWaitsForTheVerdict() {
        val files = runSelfieStep("{centerOnly:false}")
        // The keys are sorted because JSON key order is not part of what is checked.
        assertEquals(listOf("centerPhoto", "leftPhoto", "rightPhoto"), files.keys().asSequence().sorted().toList())
    }

    @Test
    fun takesOneSelfieWhenTheStepAsksForTheCenterOnly() {
        val files = runSelfieStep("{centerOnly:true}")
        assertEquals(listOf("centerPhoto"), files.keys().asSequence().toList())
    }

    /** Runs a selfie step, the face turning as the camera screen asks; gives the uploaded files. */
    private fun runSelfieStep(config: String): JSONObject {
        val server = SdkTest.reset().apply {
            template("tmpl_selfie", "selfie", "completed")
            // The server hands this config to the selfie step, and centerOnly decides whether one
            // photo or three are taken.
            config("selfie", config)
        }
        val activity = SdkTest.launch("tmpl_selfie")
        SdkTest.await<SelfieWorkflow.Screen.InstructionsScreen>(activity)
        SdkTest.click(activity, R.id.start_button)
        // Each pass of the wait sends one frame for the direction the screen asks for right now,
        // so the photos follow the screen's requests until completion.
        SdkTest.awaitUntil("the selfies taken and verified") {
            (SdkTest.rendering(activity) as? SelfieWorkflow.Screen.CameraScreen)?.let { turnFace(activity, it.direction) }
            SdkTest.rendering(activity) is InquiryWorkflow.Screen.InquiryCompleteScreen
        }
        val id = server.inquiry(server.lastInquiryId()).getJSONArray("verifications").getJSONObject(0).getString("id")
        assertEquals("passed", server.verification(id).getString("status"))
        return server.verification(id).getJSONObject("files")
    }

    /**
     * Faces the stand-in camera the way the screen asks. The face detector is a stand-in that finds
     * no faces, so the frame goes to the feed as the direction a detector would report.
     */
    private fun turnFace(activity: Activity, direction: Selfie.Direction?) {
        // The cast requires the camera's analyzer to be a SelfieDirectionFeed. trySend doesn't
        // suspend, so it can run inside the wait predicate.
        val feed = SdkTest.camera(activity).analyzer as SelfieDirectionFeed
        // A null direction is treated the same as a center request and sends a center frame.
        feed.channel.trySend(
            when (direction) {
                Selfie.Direction.LEFT -> SelfiePhoto.Direction.Left(face)
                Selfie.Direction.RIGHT -> SelfiePhoto.Direction.Right(face)
                else -> SelfiePhoto.Direction.Center(face)
            }
        )
    }
}
