/*
 * Sends a contact-support request for one inquiry as a workflow Worker and maps the service reply
 * to a single Success or Error emission. The injected Factory builds the request body from name,
 * email and comment, then pairs it with the shared service in each new worker.
 */
package com.jalrador.sdk.inquiry.internal

import com.squareup.workflow1.Worker
import com.jalrador.sdk.inquiry.internal.network.ContactSupportRequest
import com.jalrador.sdk.inquiry.internal.network.InquiryService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ContactSupportWorker(
    private val sessionToken: String,
    private val inquiryId: String,
    private val service: InquiryService,
    private val request: ContactSupportRequest
) : Worker<ContactSupportWorker.Response> {

    sealed class Response {
        object Success : Response()
        object Error : Response()
    }

    override fun run(): Flow<Response> = flow {
        val response = service.contactSupport(sessionToken,inquiryId, request)
        // Any non-successful response, whatever its status, becomes Error; exceptions thrown by
        // the call are not converted here.
        if (response.isSuccessful) {
            emit(Response.Success)
        } else {
            emit(Response.Error)
        }
    }

    /**
     * The request body is ignored, so workers with the same session token and inquiry id count as
     * the same work even when name, email or comment differ.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean {
        return otherWorker is ContactSupportWorker &&
            sessionToken == otherWorker.sessionToken &&
            inquiryId == otherWorker.inquiryId

    }

    class Factory @Inject constructor(
        private val service: InquiryService
    ) {

        fun create(sessionToken: String, inquiryId: String, name: String, emailAddress: String, comment: String): ContactSupportWorker {
            return ContactSupportWorker(sessionToken, inquiryId, service, ContactSupportRequest.create(name, emailAddress, comment))
        }
    }
}
