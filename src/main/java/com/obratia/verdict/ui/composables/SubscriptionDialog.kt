/*
 * Draws a full-width, black, vertically scrolling premium upsell screen, plus a coloured badge
 * label and a looping bounce offset that the screen uses. SubscriptionDialog keeps no purchase
 * state. Its two plan buttons and the bottom call-to-action pass a product ID string to
 * initiatePurchase, the close circle calls onClose and the restore link calls restorePurchase, so
 * all billing work stays with the caller. The only state it holds is the scroll position and the
 * crown animation from BouncingAnimation. Price strings are shown exactly as passed, with no
 * formatting.
 */
package com.obratia.verdict.ui.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obratia.verdict.R
import com.obratia.verdict.findNavigationDestination
import unnamed.InAppButton
import unnamed.VDButton

@Composable
fun SubscriptionDialog(
    monthlyPrice: String,
    annualPrice: String,
    onClose: () -> Unit,
    initiatePurchase: (String) -> Unit,
    restorePurchase: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.pure_black))
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {

            // The header box layers the close button over the crown column. The close button is
            // aligned TopEnd and then offset by (-16, 16), so it sits 16dp in from the top-right
            // corner. An offset does not change the box's measured size, so the crown keeps its
            // centred position.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(id = R.color.pure_black),
                        shape = RoundedCornerShape(0.dp)
                    ),
            ) {
                // RoundedCornerShape(50) means 50 percent corners, so the 36dp white box becomes a
                // circle. The clickable is applied after the background, so the whole circle is
                // the tap target for onClose.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .align(Alignment.TopEnd)
                        .offset(x = (-16).dp, y = (16).dp)
                        .background(Color.White, shape = RoundedCornerShape(50))
                        .clickable(onClick = onClose)
                ) {
                    // A 10dp padding inside a 36dp size leaves a 16dp close icon centred in the
                    // circle.
                    Image(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(36.dp)
                            .padding(10.dp)
                    )
                }

                // The animated value is read here, in the header's scope, so each frame recomposes
                // this part. The value runs between 0 and 10 and is used directly as dp.
                val bounceOffset = BouncingAnimation()
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // aspectRatio(3f) makes the crown's height one third of its width. The bounce
                    // offset then shifts it down by 0 to 10dp without moving the spacer or any
                    // other content.
                    Image(
                        painter = painterResource(id = R.drawable.premium_crown),
                        contentDescription = "Verdict Logo",
                        modifier = Modifier
                            .offset(y = bounceOffset.dp)
                            .aspectRatio(3f)
                            .padding(
                                horizontal = 32.dp,
                                vertical = 0.dp
                            )
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))


            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.pure_black))
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = "Try Verdict Premium for free",
                    color = colorResource(id = R.color.text_white),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Each feature string becomes a row with a gold check icon, an 8dp gap and light
                // text. The 56dp horizontal padding is applied before fillMaxWidth, which narrows
                // every row by the same amount. This keeps the left-aligned check icons lined up
                // in one column under the centred title.
                listOf(
                    "Support Verdict's Growth",
                    "Unlock Dark Mode experience",
                    "Exclusive Profile Badge",
                    "Significantly Reduced Ads"
                ).forEach { item ->
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                horizontal = 56.dp,
                                vertical = 0.dp
                            )
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check_solid),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = colorResource(id = R.color.gold)
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        Column(
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = item,
                                color = colorResource(id = R.color.text_white),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Light,
                                fontFamily = helveticaFontFamily
                            )
                        }

                        if (item == "Black Belt Insights") {
                            Spacer(modifier = Modifier.width(8.dp))
                            BadgeText("Soon", R.color.gold)
                        }
                    }
                    // The 4dp spacer after each row spaces the feature lines apart. It also
                    // follows the last row, so there are 20dp before the plan buttons.
                    Spacer(modifier = Modifier.height(4.dp))
                }

                Spacer(modifier = Modifier.height(16.dp))

                // The annual option is always shown as selected and passes the yearly product ID.
                // The bottom button passes the same ID, so both start the same purchase.
                InAppButton(
                    title = "Annual",
                    price = annualPrice,
                    hintText = "Best Value",
                    isSelected = true,
                    onClick = {
                        initiatePurchase("premium-yearly-2")
                    },
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))


                // The monthly option passes a different product ID, and no selection flag is given
                // here.
                InAppButton(
                    title = "Monthly",
                    price = monthlyPrice,
                    onClick = { initiatePurchase("premium-monthly") },
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp)
                )


                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Only the text's own bounds are clickable, not the whole row, so a tap beside
                    // it does nothing.
                    Text(
                        text = "Restore Purchase",
                        modifier = Modifier.clickable(onClick = restorePurchase),
                        color = colorResource(id = R.color.gold),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = helveticaFontFamily
                    )

                    // The grey bullet is plain decoration between the two gold links, with 8dp on
                    // each side.
                    Text(
                        text = "•",
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                        color = colorResource(id = R.color.default_grey_600),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = helveticaFontFamily
                    )

                    // This link does not use any of the dialog's callbacks. Instead, it hands an
                    // app deep-link string to findNavigationDestination directly from the click
                    // handler.
                    Text(
                        text = "Terms & Conditions",
                        modifier = Modifier.clickable(onClick = {
                            findNavigationDestination("obratia://webview?path=/terms_and_conditions")
                        }),
                        color = colorResource(id = R.color.gold),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = helveticaFontFamily
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                // This is the primary action. It is always enabled, so the yearly purchase can be
                // started even though the plan buttons above never change any selection.
                VDButton(
                    text = "Try free and subscribe",
                    enabled = true,
                    onClick = { initiatePurchase("premium-yearly-2") }
                )

                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Draws a small rounded label. The background is applied before the padding, so the colour fills
 * the 8 by 4dp padded area. The text is always black, whatever colorID is given, and the fill
 * defaults to grey when no colour is passed.
 */
@Composable
fun BadgeText(badgeText: String, colorID: Int = R.color.default_grey_800) {
    Box(
        modifier = Modifier
            .background(
                colorResource(id = colorID),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        Text(
            text = badgeText,
            color = colorResource(id = R.color.pure_black),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = helveticaFontFamily
        )
    }
}

/**
 * Returns the current vertical offset of an endless bounce between 0 and 10. The Animatable is
 * remembered, so its value survives recompositions, and LaunchedEffect(Unit) starts the loop only
 * once each time the caller enters composition. Leaving composition cancels the coroutine, and
 * coming back restarts it from 0. Timing: the first move goes from 0 to 10 over 1000ms, and after
 * that each cycle goes 10 to 0, then 0 to 10, for a 2000ms period. LinearOutSlowInEasing makes
 * each leg slow down as it arrives. Reading value is a state read, so the caller recomposes on
 * every frame while the animation runs.
 */
@Composable
fun BouncingAnimation(): Float {
    val offsetY = remember { Animatable(0f) }

    LaunchedEffect(Unit) {
        offsetY.animateTo(10f, animationSpec = tween(1000, easing = LinearOutSlowInEasing))

        while (true) {
            offsetY.animateTo(0f, animationSpec = tween(1000, easing = LinearOutSlowInEasing))
            offsetY.animateTo(10f, animationSpec = tween(1000, easing = LinearOutSlowInEasing))
        }
    }

    return offsetY.value
}
