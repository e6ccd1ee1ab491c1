/*
 * Maps server status codes by ordinal, so the entries must keep this order.
 */
package com.obratia.verdict.helper

/**
 * The ordinal is the status code the server sends for a fight: 0 upcoming, 1 live, 2 blank and 3
 * past, the same codes as com.obratia.verdict.FightStatus.
 */
enum class FightStatus {
    StatusUpcoming,
    StatusLive,
    StatusBlank,
    StatusPast
}
