/*
 * Lists event states, each with an int status from 0 to 3.
 */
package com.obratia.verdict

enum class EventStatus(val status: Int) {
    UPCOMING(0),
    LIVE(1),
    BLANK(2),
    PAST(3)
}
