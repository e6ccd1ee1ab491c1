package com.jalrador.sdk.inquiry.governmentid

/**
 * No-op listener that ignores every string it is given.
 */
internal object CameraScreenStringListener : (String) -> Unit {
    override fun invoke(it: String) {}
}
