/*
 * Maps tab positions 0 to 2 to their display titles.
 */
@file:JvmName("MainActivityKt")

package com.obratia.verdict

val tabs = mapOf(
    0 to "Events",
    1 to "Tournaments",
    2 to "Profile"
)
