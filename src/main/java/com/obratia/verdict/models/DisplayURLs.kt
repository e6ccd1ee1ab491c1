/*
 * Function forms of the theme-aware image URLs on Sponsor and BFFSections.
 */
package com.obratia.verdict.models

/**
 * The sponsor image for the current theme; see Sponsor.displayImageURL.
 */
fun getDisplayImageURL(sponsor: Sponsor): String = sponsor.displayImageURL

/**
 * Has its own JVM name because both Sponsor forms would otherwise compile to the same static
 * signature.
 */
@JvmName("displayImageURLOf")
fun Sponsor.getDisplayImageURL(): String = displayImageURL

/**
 * The section's right icon for the current theme; see BFFSections.displayRightIconURL.
 */
fun getDisplayRightIconURL(section: BFFSections): String = section.displayRightIconURL
