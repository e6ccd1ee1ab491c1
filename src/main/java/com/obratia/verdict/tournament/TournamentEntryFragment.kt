package com.obratia.verdict.tournament

/**
 * Returns eventDate unchanged; no parsing or formatting happens.
 */
private fun getStartTime(eventDate: String): String {
    return eventDate
}
