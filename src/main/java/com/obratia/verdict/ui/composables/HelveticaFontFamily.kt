package com.obratia.verdict.ui.composables

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.obratia.verdict.R

// Define custom font families
val HelveticaFontFamily = FontFamily(
    Font(resId = R.font.helvetica_neue, weight = FontWeight.Normal),
    Font(resId = R.font.helvetica_neue_light, weight = FontWeight.Light),
    Font(resId = R.font.helvetica_neue_medium, weight = FontWeight.Medium),
    Font(resId = R.font.helvetica_neue_condensed, weight = FontWeight.Bold)
)
