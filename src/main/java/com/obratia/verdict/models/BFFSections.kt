/*
 * Holds one display section as decoded by kotlinx.serialization: header text, light and dark icon
 * URLs, optional rows and actions, and layout flags such as horizontal, compact, paginated or
 * edge-to-edge.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON lacking any key still decodes. Absent rows and actions
 * stay null rather than empty, while headerColor defaults to an empty string and becomes null only
 * when explicitly sent.
 */
@Serializable
data class BFFSections(
    val header: String = "",
    val subheader: String = "",
    val iconURL: String = "",
    val rightIconURL: String = "",
    val darkModeRightIconURL: String = "",
    val rightIconAction: BFFAction? = null,
    val rows: ArrayList<BFFRow>? = null,
    val horizontalDisplay: Boolean = false,
    val isStatsSection: Boolean = false,
    val isFeatured: Boolean = false,
    val isPaginated: Boolean = false,
    val isCompact: Boolean = false,
    val isEdgeToEdge: Boolean = false,
    val caption: String = "",

    val expandableAfter: Int? = null,

    val action: BFFAction? = null, // Map to BFFAction
    val hasAction: Boolean = false,
    val actions: ArrayList<BFFAction>? = null,
    val seekIndex: String? = null,
    val headerColor: String? = ""
)
