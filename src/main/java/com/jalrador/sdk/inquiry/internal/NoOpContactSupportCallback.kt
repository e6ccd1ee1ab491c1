package com.jalrador.sdk.inquiry.internal

/** Contact support callback that ignores the submitted name, email and comment. */
internal class NoOpContactSupportCallback : (String, String, String) -> Unit {
    /**
     * Has the same function type as ContactSupportSubmitSender but sends nothing.
     */
    override fun invoke(name: String, email: String, comment: String) {}
}
