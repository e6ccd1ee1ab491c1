/*
 * Holds the serializable payload of import rows for picks.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class BFFImportPicks(
    val entries: ArrayList<ImportRows>,
)
