/*
 * Base for list entries; type marks each one as a header or a row.
 */
package com.obratia.verdict.events

abstract class GroupEventItem {
    abstract val type: Int

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ROW = 1
    }
}
