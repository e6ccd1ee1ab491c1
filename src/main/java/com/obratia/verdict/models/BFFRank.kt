/*
 * A serializable record of one rank, holding its level, names, stripe count and experience
 * figures.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when any field is missing.
 */
@Serializable
data class BFFRank(
    val level: Int = 0,
    val rank: Int = 0,
    val name: String = "",
    val nameCondensed: String = "",
    val stripes: Int = 0,
    val baseExperience: Int = 0,
    val sideExperience: Int = 0,
    val requiredExperience: Int = 0
)
