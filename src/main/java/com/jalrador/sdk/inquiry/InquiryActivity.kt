/*
 * Reads inquiry settings from its intent, builds the Dagger component with network routing, the
 * activity itself and the permission and document launchers, and runs the inquiry workflow with
 * those props in the activity's lifecycle scope. Renderings are shown through a WorkflowLayout
 * using the component's view registry. When the workflow emits an output, the outcome is packed
 * into an Intent, set as the activity result, and the activity closes.
 */
package com.jalrador.sdk.inquiry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jalrador.sdk.inquiry.internal.DaggerInquiryComponent
import com.jalrador.sdk.inquiry.internal.InquiryActivityModule
import com.jalrador.sdk.inquiry.internal.InquiryFieldsMap
import com.jalrador.sdk.inquiry.internal.InquiryIntentKeys
import com.jalrador.sdk.inquiry.internal.InquiryWorkflow
import com.jalrador.sdk.inquiry.network.NetworkModule
import com.jalrador.sdk.inquiry.permissions.DocumentPermissionsModule
import com.jalrador.sdk.inquiry.permissions.PermissionsModule
import com.jalrador.sdk.inquiry.permissions.permissionsModuleOpenDocumentLauncher
import com.jalrador.sdk.inquiry.permissions.permissionsModuleRequestPermission
import com.jalrador.sdk.inquiry.permissions.permissionsModuleTakePictureLauncher
import com.squareup.workflow1.ui.WorkflowLayout
import com.squareup.workflow1.ui.renderWorkflowIn

/**
 * Runs an inquiry from the extras named in [InquiryIntentKeys] and returns its outcome as the
 * activity result.
 */
class InquiryActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // A theme extra of 0, or none at all, keeps the manifest theme; setTheme runs before
    // super.onCreate so the views built afterwards use it.
    intent.getIntExtra(InquiryIntentKeys.THEME, 0).takeIf { it != 0 }?.let(::setTheme)
    super.onCreate(savedInstanceState)
    // The network module receives the routing country extra, which may be null, and the activity
    // module receives this activity.
    val component = DaggerInquiryComponent.builder()
      .networkModule(NetworkModule(intent.getStringExtra(InquiryIntentKeys.ROUTING_COUNTRY)))
      .inquiryActivityModule(InquiryActivityModule(this))
      .permissionsModule(PermissionsModule(permissionsModuleRequestPermission()))
      .documentPermissionsModule(
        DocumentPermissionsModule(permissionsModuleTakePictureLauncher(), permissionsModuleOpenDocumentLauncher())
      )
      .build()
    // Missing extras stay null except environment, which falls back to production.
    val props = InquiryWorkflow.Props(
      templateId = intent.getStringExtra(InquiryIntentKeys.TEMPLATE_ID),
      inquiryId = intent.getStringExtra(InquiryIntentKeys.INQUIRY_ID),
      referenceId = intent.getStringExtra(InquiryIntentKeys.REFERENCE_ID),
      accountId = intent.getStringExtra(InquiryIntentKeys.ACCOUNT_ID),
      note = intent.getStringExtra(InquiryIntentKeys.NOTE),
      fields = intent.getParcelableExtra<InquiryFieldsMap>(InquiryIntentKeys.FIELDS_MAP)?.fields,
      environment = intent.getStringExtra(InquiryIntentKeys.ENVIRONMENT) ?: "production",
      accessToken = intent.getStringExtra(InquiryIntentKeys.ACCESS_TOKEN),
    )
    // Every output the workflow emits ends the activity through finish(output).
    val renderings = renderWorkflowIn(component.workflow(), lifecycleScope, props) { output -> finish(output) }
    setContentView(WorkflowLayout(this).apply { start(renderings, component.viewRegistry()) })
  }

  private fun finish(output: InquiryWorkflow.Output) {
    val data = Intent()
    // Success and Fail return the inquiry id, attributes and relationships; the other outcomes
    // return only a status.
    val status = when (output) {
      is InquiryWorkflow.Output.Success -> {
        data.putExtra(InquiryIntentKeys.INQUIRY_ID, output.inquiryId)
        data.putExtra(InquiryIntentKeys.ATTRIBUTES, output.attributes)
        data.putExtra(InquiryIntentKeys.RELATIONSHIPS, output.relationships)
        InquiryIntentKeys.Status.INQUIRY_SUCCESS
      }
      is InquiryWorkflow.Output.Fail -> {
        data.putExtra(InquiryIntentKeys.INQUIRY_ID, output.inquiryId)
        data.putExtra(InquiryIntentKeys.ATTRIBUTES, output.attributes)
        data.putExtra(InquiryIntentKeys.RELATIONSHIPS, output.relationships)
        InquiryIntentKeys.Status.INQUIRY_FAILED
      }
      InquiryWorkflow.Output.Cancel -> InquiryIntentKeys.Status.INQUIRY_CANCELED
      InquiryWorkflow.Output.NetworkError -> InquiryIntentKeys.Status.INQUIRY_NETWORK_ERROR
      InquiryWorkflow.Output.BadTemplateId -> InquiryIntentKeys.Status.INQUIRY_BAD_TEMPLATE_ID_ERROR
      InquiryWorkflow.Output.UnknownError -> InquiryIntentKeys.Status.INQUIRY_UNKNOWN_ERROR
    }
    // The status travels as its enum name, e.g. INQUIRY_FAILED.
    data.putExtra(InquiryIntentKeys.PERSONA_ACTIVITY_RESULT, status.name)
    // Only a cancel reports RESULT_CANCELED; failures and errors still report RESULT_OK, so
    // callers must read the status extra.
    setResult(if (status == InquiryIntentKeys.Status.INQUIRY_CANCELED) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
    // The no-argument Activity.finish closes the screen; it is not a call to this overload.
    finish()
  }
}
