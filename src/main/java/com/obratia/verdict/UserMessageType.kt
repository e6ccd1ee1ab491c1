/*
 * Names the message kinds the app recognises; toast is the only one.
 */
package com.obratia.verdict

/**
 * type is the messageType string of a UserMessage from the server.
 */
enum class UserMessageType(val type: String) {
    TOAST("toast")
}
