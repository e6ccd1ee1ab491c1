/*
 * Draws a list of profile images stacked at the same top-left spot, each loaded by Coil and
 * cropped to width by height dp. Each image's list position becomes its zIndex, so later entries
 * draw over earlier ones. An empty list draws an empty box.
 */
package com.obratia.verdict.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

// Composable for UserProfileImage
@Composable
fun UserProfileImageComposable(
    imageURLs: List<String>,
    width: Int = 48,
    height: Int = 48,
    isGrayScale: Boolean = false
) {
    Box(contentAlignment = Alignment.TopStart) {
        // Index 0 gets z 0 and index 2 gets z 2, so the third image sits on top.
        imageURLs.forEachIndexed { index, imageURL ->
            val colorFilter = if (isGrayScale) {
                ColorFilter.colorMatrix(
                    androidx.compose.ui.graphics.ColorMatrix().apply {
                        // Saturation 0 turns every colour into gray.
                        setToSaturation(0f)
                    }
                )
            } else null

            // A null contentDescription leaves the image unlabelled for accessibility services.
            AsyncImage(
                model = imageURL,
                contentDescription = null,
                modifier = Modifier
                    .size(width.dp, height.dp)
                    .zIndex(index.toFloat()),
                contentScale = ContentScale.Crop,
                colorFilter = colorFilter
            )
        }
    }
}
