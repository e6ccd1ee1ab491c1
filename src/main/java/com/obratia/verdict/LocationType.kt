/*
 * Pairs each location form with an integer code, 0 or 1.
 */
package com.obratia.verdict

enum class LocationType(val type: Int) {
    COORDINATES(0),
    ADDRESS_ATTRIBUTES(1)
}
