package com.obratia.verdict.ui.composables

/**
 * The name the subscription composables use for HelveticaFontFamily.
 */
val helveticaFontFamily = HelveticaFontFamily
