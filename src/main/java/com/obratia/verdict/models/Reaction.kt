/*
 * A serializable emoji reaction whose nullable count is changed in place, with null treated as
 * zero.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class Reaction(
    val emoji: String? = null,
    var count: Int? = null,
    val isSelected: Boolean = false
) {
    fun incrementCount() {
        count = (count ?: 0) + 1
    }

    fun decrementCount() {
        count = (count ?: 0) - 1
        // Clamps the count, so decrementing from 0 or null leaves 0 rather than -1.
        if (count!! < 0) {
            count = 0
        }
    }
}
