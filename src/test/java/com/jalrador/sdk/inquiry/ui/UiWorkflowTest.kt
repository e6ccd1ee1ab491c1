package com.jalrador.sdk.inquiry.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.jalrador.sdk.inquiry.SdkTest
import com.jalrador.sdk.inquiry.internal.network.CreateInquiryRequest
import com.jalrador.sdk.inquiry.internal.network.InquiryModule
import com.jalrador.sdk.inquiry.internal.network.InquiryService
import com.jalrador.sdk.inquiry.network.NetworkConstants
import com.jalrador.sdk.inquiry.network.NetworkModule
import com.jalrador.sdk.inquiry.ui.network.UiService
import com.jalrador.sdk.inquiry.ui.network.UiTransitionWorker
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowLayout
import com.squareup.workflow1.ui.renderWorkflowIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiWorkflowTest {
    @Test
    fun sendsTheEnteredFieldsAndShowsTheNextStep() {
        val server = SdkTest.reset().apply { template("tmpl_ui", "ui_details", "ui_done", "completed") }
        val network = NetworkModule()
        val moshi = network.moshi(emptySet(), emptySet(), InquiryModule.provideMoshiJsonAdapterFactory())
        val retrofit = network.retrofit(NetworkConstants.viewRegistry(), network.okhttpClient(network.interceptor(), emptyMap()), moshi)
        val inquiries = retrofit.create(InquiryService::class.java)
        val uiService = retrofit.create(UiService::class.java)
        val (inquiryId, session, components) = runBlocking {
            val id = inquiries.createInquiry(CreateInquiryRequest(CreateInquiryRequest.Data(
                CreateInquiryRequest.Attributes("tmpl_ui", "sandbox", null, null, null, null)))).body()!!.data.id
            val token = inquiries.createInquirySession(id, "device-1").body()!!.meta.sessionToken
            Triple(id, token, uiService.checkInquiry(token, id).body()!!.data.attributes.nextStep.config.components)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var finished = false
        val renderings = renderWorkflowIn(
            UiWorkflow(UiTransitionWorker.Factory(uiService, moshi)), activity.lifecycleScope,
            UiWorkflow.Input(session, inquiryId, "ui_details", components),
        ) { finished = true }
        activity.setContentView(WorkflowLayout(activity).apply { start(renderings, ViewRegistry(UiScreenRunner)) })

        SdkTest.await<UiWorkflow.Screen.EntryScreen>(activity)
        SdkTest.clickText(activity, "Continue")
        SdkTest.await<UiWorkflow.Screen.EntryScreen>(activity) { it.fieldErrors.isNotEmpty() }
        val email = SdkTest.views(activity).filterIsInstance<TextInputLayout>().single()
        assertEquals("Required", email.error)
        email.editText!!.setText("alex@example.test")
        SdkTest.clickText(activity, "Continue")
        SdkTest.await<UiWorkflow.Screen.EntryScreen>(activity) { it.components.any { c -> c.name == "done" } }
        assertEquals(listOf("All set", "Done"), SdkTest.texts(activity))
        SdkTest.clickText(activity, "Done")

        assertEquals(true, finished)
        assertEquals("alex@example.test", server.inquiry(inquiryId).getJSONObject("fields").getString("emailAddress"))
    }
}
