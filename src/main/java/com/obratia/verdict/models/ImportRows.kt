/*
 * Serializable batch of import entries with an optional note and a free-game flag.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

@Serializable
data class ImportRows(val rows: ArrayList<ImportEntries>, val note: String? = "", val isFreeGame: Boolean = false)
