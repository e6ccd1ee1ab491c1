/*
 * Draws one selectable purchase card. The caller owns the selection and passes isSelected and
 * onClick, so the card keeps no state of its own.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obratia.verdict.R
import com.obratia.verdict.ui.composables.BadgeText

/**
 * A purchase option: the plan's title and price side by side, with an optional hint badge above
 * the title. The selected option has a gold border; the others a grey one. The whole card is the
 * tap target.
 */
@Composable
fun InAppButton(
    title: String,
    price: String,
    modifier: Modifier = Modifier,
    hintText: String? = null,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // One shape serves both the border and the fill, so their corners match.
    val shape = RoundedCornerShape(8.dp)
    // Selection changes both the border colour and its width, 2dp against 1dp.
    val borderColor = colorResource(id = if (isSelected) R.color.gold else R.color.default_grey_600)

    // Modifier order matters here. The caller's modifier comes first, and the border is drawn over
    // the black rounded fill. clickable sits outside the padding, so the padded edge also responds
    // to taps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(width = if (isSelected) 2.dp else 1.dp, color = borderColor, shape = shape)
            .background(colorResource(id = R.color.pure_black), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(horizontalAlignment = Alignment.Start) {
                // A null or empty hint draws neither the badge nor its 8dp gap, so the title then
                // sits at the top of the column.
                if (!hintText.isNullOrEmpty()) {
                    BadgeText(hintText, R.color.gold)
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Text(
                    text = title,
                    color = colorResource(id = R.color.text_white),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // SpaceBetween pins the price to the right edge and the title column to the left, both
            // centred vertically.
            Text(
                text = price,
                color = colorResource(id = R.color.text_white),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
