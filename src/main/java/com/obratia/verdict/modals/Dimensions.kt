package com.obratia.verdict.modals

/**
 * dp to pixels with the system density, truncating; the same as Int.px.
 */
fun getPx(dp: Int): Int = dp.px

/**
 * Pixels to dp with the system density, truncating; the same as Int.dp.
 */
fun getDp(px: Int): Int = px.dp

/**
 * dp to pixels, as a call on the dp value: 16.getPx().
 */
@JvmName("pxOf")
fun Int.getPx(): Int = this.px

/**
 * dp to pixels, as a property of the dp value: 16.getPx.
 */
val Int.getPx: Int
    get() = this.px
