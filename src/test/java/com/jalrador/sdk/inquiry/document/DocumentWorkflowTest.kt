/*
 * Drives a two-document upload: the first document is photographed through the camera app and the
 * second is picked as a file. The inquiry completes once both are sent.
 */
package com.jalrador.sdk.inquiry.document

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.jalrador.sdk.inquiry.SdkTest
import com.jalrador.sdk.inquiry.internal.InquiryWorkflow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentWorkflowTest {
    @Test
    fun uploadsAPhotoAndAFileAndWaitsForTheirVerification() {
        val server = SdkTest.reset().apply {
            template("tmpl_doc", "document", "completed")
            // Documents are asked for in this order, which the awaits below rely on.
            config("document", "{documents:[{kind:'proof_of_address',title:'Proof of address',prompt:'A recent bill',description:''}," +
                "{kind:'bank_statement',title:'Bank statement',prompt:'A recent statement',description:''}]}")
        }
        val activity = SdkTest.launch("tmpl_doc")

        SdkTest.await<DocumentWorkflow.Screen.InstructionsScreen>(activity) { it.document.kind == "proof_of_address" }
        SdkTest.click(activity, R.id.camera_button)
        val camera = SdkTest.awaitStarted(activity)
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The capture intent names the output URI. The test writes 2048 bytes to the file of that
        // name in the documents cache directory, as a camera app would, and returns no data.
        File(File(activity.cacheDir, DOCUMENTS_DIRECTORY), photo.lastPathSegment!!).writeBytes(ByteArray(2048) { 7 })
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)

        SdkTest.await<DocumentWorkflow.Screen.InstructionsScreen>(activity) { it.document.kind == "bank_statement" }
        SdkTest.click(activity, R.id.upload_button)
        val picker = SdkTest.awaitStarted(activity)
        val file = File(activity.filesDir, "statement.pdf").apply { writeBytes(ByteArray(4096) { 1 }) }
        // The picker's answer carries the chosen file's URI in its data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        SdkTest.await<InquiryWorkflow.Screen.InquiryCompleteScreen>(activity)

        val verifications = server.inquiry(server.lastInquiryId()).getJSONArray("verifications")
        // One verification per document.
        assertEquals(2, verifications.length())
        assertEquals("passed", server.verification(verifications.getJSONObject(1).getString("id")).getString("status"))
        // Sorted so that only the pair of actions is compared, whichever order they are listed in.
        assertEquals(listOf(Intent.ACTION_OPEN_DOCUMENT, MediaStore.ACTION_IMAGE_CAPTURE).sorted(), listOf(camera.action, picker.action).sorted())
    }
}
