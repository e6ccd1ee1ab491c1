/*
 * A serializable record of one name with two fighters' scores and point deductions.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Scores default to null rather than zero, so unset scores stay distinguishable.
 */
@Serializable
data class BFFRoundBallot(
    val fullName: String = "",
    val fighter1Score: Double? = null,
    val fighter2Score: Double? = null,
    val fighter1PointDeduction: Int = 0,
    val fighter2PointDeduction: Int = 0,
)
