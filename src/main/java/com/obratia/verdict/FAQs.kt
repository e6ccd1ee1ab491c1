/*
 * Holds one FAQ entry; the adapter toggles expand, which defaults to collapsed.
 */
package com.obratia.verdict

class FAQs(
    val header: String = "",
    val description: String = "",
    var expand: Boolean = false
)
