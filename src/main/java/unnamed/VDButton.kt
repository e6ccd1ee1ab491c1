/*
 * Draws a clickable button in one of three styles: a special style with a gradient outline, an
 * in-app style with a yellow background, and a default style with a grey background. A Canvas
 * paints the special outline, and a Row on top centers an optional icon next to the label. The
 * enabled flag only controls whether the click reaches onClick; nothing in the button's appearance
 * changes with it.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.obratia.verdict.R

@Composable
fun VDButton(
    text: String,
    enabled: Boolean = true,
    @DrawableRes leftImageId: Int? = null,
    special: Boolean = false,
    isInApp: Boolean = false,
    onClick: () -> Unit = {}
) {
    val isDarkMode = LocalIsDarkMode.current
    val context = LocalContext.current

    // These two colors are the ends of the outline gradient, read from resources through the
    // composition's Context.
    val pointsRed = Color(ContextCompat.getColor(context, R.color.points_red))
    val pointsBlue = Color(ContextCompat.getColor(context, R.color.points_light_blue))
    val infiniteTransition = rememberInfiniteTransition()
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // The click area spans the full width. A later size call on this chain is measured within
    // these constraints, so its 343dp width may be overridden by the full width.
    val enabledModifier = Modifier.fillMaxWidth()
        .clickable(enabled = enabled) {
            onClick()
        }
    // If special is true it wins over isInApp, and the special style adds no background because
    // the Canvas paints it instead. The modifier order sets the final size: for in-app, the
    // padding comes after size and insets the content within 56dp, while for default, the padding
    // comes before size, so the grey fill surrounds a 48dp content area.
    val backgroundModifier =
        if (special) {
            Modifier.size(343.dp, 56.dp)
        } else if (isInApp) {
            Modifier.background(
                colorResource(id = R.color.yellow_400),
                shape = RoundedCornerShape(8.dp)
            ).size(343.dp, 56.dp).padding(4.dp)
        }else {
            Modifier.background(
                colorResource(id = R.color.default_grey_950),
                shape = RoundedCornerShape(4.dp)
            ).padding(4.dp)
                .size(343.dp, 48.dp)

        }

    Box(
        modifier = enabledModifier
            .then(
                backgroundModifier
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The Canvas is composed before the Row, so the Row's icon and text draw on top of it.
        if (special) {
            // Gradient outline: gradient fill with a black rounded rect inset by 2dp on top
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                drawRoundRect(
                    brush = Brush.horizontalGradient(
                        listOf(
                            pointsRed,
                            pointsBlue
                        )
                    ),
                    cornerRadius = CornerRadius(24.dp.toPx(), 24.dp.toPx())
                )
                // The black fill is inset by 2dp on every side, and its corner radius is reduced
                // from 24dp to 22dp so the gradient ring keeps an even width. On a 343x56dp
                // canvas, for example, the inner rectangle is 339x52dp placed at (2, 2).
                drawRoundRect(
                    color = Color(ContextCompat.getColor(context, R.color.pure_black)),
                    topLeft = Offset(2.dp.toPx(), 2.dp.toPx()),
                    size = Size(size.width - 4.dp.toPx(), size.height - 4.dp.toPx()),
                    cornerRadius = CornerRadius(22.dp.toPx(), 22.dp.toPx())
                )

            }
        }

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and its 16dp gap appear only when a drawable id is given. Without one, the
            // text alone is centered.
            leftImageId?.let {
                // The icon has a null contentDescription, so accessibility services treat it as
                // decorative.
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            // The special style uses a different white color resource from the other two styles.
            Text(
                text = text,
                color = colorResource(id = if (special) R.color.text_white else R.color.white),
                fontSize = 16.sp
            )
        }
    }
}
