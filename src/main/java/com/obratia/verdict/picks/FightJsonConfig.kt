/*
 * Json builder settings that make decoding skip input keys that match no property of the target
 * class.
 */
package com.obratia.verdict.picks

import kotlinx.serialization.json.JsonBuilder

val FightJsonConfig: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
}
