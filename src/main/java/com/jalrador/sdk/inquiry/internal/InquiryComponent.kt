/*
 * Declares the singleton Dagger component that combines the network, inquiry, activity, phone,
 * government ID, selfie, document, database and UI modules. It exposes two entry points: the
 * ViewRegistry and the InquiryWorkflow.
 */
package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.ui.ViewRegistry
import com.jalrador.sdk.inquiry.database.DatabaseModule
import com.jalrador.sdk.inquiry.document.DocumentModule
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdModule
import com.jalrador.sdk.inquiry.internal.network.InquiryModule
import com.jalrador.sdk.inquiry.network.NetworkModule
import com.jalrador.sdk.inquiry.phone.PhoneModule
import com.jalrador.sdk.inquiry.selfie.SelfieModule
import com.jalrador.sdk.inquiry.ui.UiModule
import dagger.Component
import javax.inject.Singleton

@Component(
    modules = [
        NetworkModule::class, InquiryModule::class, InquiryActivityModule::class, PhoneModule::class,
        GovernmentIdModule::class, SelfieModule::class, DocumentModule::class, DatabaseModule::class, UiModule::class,
    ]
)
@Singleton
internal interface InquiryComponent {
    fun viewRegistry(): ViewRegistry
    fun workflow(): InquiryWorkflow
}
