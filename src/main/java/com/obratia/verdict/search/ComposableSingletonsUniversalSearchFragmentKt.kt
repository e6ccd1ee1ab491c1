/*
 * Holds two fixed composable lambdas for the module: a black "Search" title and a black back-arrow
 * icon. Each is a single stored instance, so callers reuse it rather than building a new lambda.
 */
package com.obratia.verdict.search

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsUniversalSearchFragmentKt {
    internal val searchTitle: @Composable () -> Unit = {
        Text(text = "Search", color = Color.Black)
    }

    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, "Back", tint = Color.Black)
    }
}
