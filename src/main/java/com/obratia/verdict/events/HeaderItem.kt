/*
 * Section header entry whose type is always TYPE_HEADER, carrying the group's label.
 */
package com.obratia.verdict.events

class HeaderItem(var header: String) : GroupEventItem() {
    override val type: Int
        get() = TYPE_HEADER
}
