/*
 * Renders a search results screen as one scrolling list built from server-provided sections, each
 * a header plus typed rows. SearchScreen collects the view model's result flow and flattens every
 * section into a header item followed by one item per row. BFFRowComposable picks a row layout
 * from the row's type string: a two-fighter matchup, an event summary, or a tappable fighter
 * search result. The smaller composables below build the pieces of those layouts and share one set
 * of grey colour resources and the helvetica_neue_medium font.
 */
package com.obratia.verdict.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.obratia.verdict.R
import com.obratia.verdict.extensions.epochToDate
import com.obratia.verdict.extensions.epochToLocalTime
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.models.BFFAction
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFFighter
import com.obratia.verdict.models.BFFRow
import com.obratia.verdict.models.BFFSections
import com.obratia.verdict.models.SearchViewModel
import com.obratia.verdict.search.FighterGradientBrush
import java.util.Locale

@Composable
fun SearchScreen(viewModel: SearchViewModel) {
    // collectAsState recomposes this screen each time the view model's flow emits, so the list
    // always reflects the latest search result.
    val searchResult by viewModel.searchResult.collectAsState()

    // Items are added without keys, so Compose identifies them by position. A section with two
    // rows produces three items: header, row, row.
    LazyColumn {
        // A null result leaves the list empty, and a section with null rows still shows its
        // header.
        searchResult?.forEach { section ->
            item {
                BFFSectionHeaderComposable(section)
            }
            section.rows?.forEach { row ->
                item {
                    BFFRowComposable(row)
                }
            }
        }
    }
}

@Composable
fun BFFSectionHeaderComposable(section: BFFSections) {
    // Each line is shown only when its text is non-empty, so a section with blank header and
    // subheader takes up no height.
    Column {
        if (section.header.isNotEmpty()) {
            // StyledHeader is always called with isLiveEvents false here, so its extra 8dp gap
            // never appears from this call.
            StyledHeader(
                header = section.header,
                isLiveEvents = false,
                action = section.action,
                onActionClick = {
                }
            )
        }

        if (section.subheader.isNotEmpty()) {
            Text(
                text = section.subheader,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}

@Composable
fun BFFRowComposable(row: BFFRow) {
    // Lowercasing with Locale.ROOT makes the match case-insensitive and independent of the device
    // language, so "FightVersus" and "EVENT" both match below. Any other type renders nothing for
    // that row.
    val rowType = row.type.lowercase(Locale.ROOT)

    when (rowType) {
        "fightversus" -> {
            FightVersusRowComposable(row = row)
        }
        "event" -> {
            EventRowComposable(event = row.event)
        }
        "fightersearch" -> {
            FighterSearchRowComposable(row)
        }
    }
}

@Composable
fun FightVersusRowComposable(row: BFFRow) {
    // A transparent card with zero elevation gives no visible frame; it only groups the column of
    // content.
    Card(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    ) {
        Column {
            // Top Center Text
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = row.topCenterText,
                    color = colorResource(R.color.default_grey_400),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // Fighters
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Fighter 1
                row.fighter1?.let { fighter ->
                    FighterRow(fighter, modifier = Modifier.weight(1f))
                }

                // VS Text
                Column(
                    modifier = Modifier
                        .weight(0.5f)
                        .align(Alignment.Bottom)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "VS",
                        color = colorResource(R.color.default_grey_600),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    if (row.belowVersusText.isNotEmpty()) {
                        Text(
                            text = row.belowVersusText,
                            color = colorResource(R.color.default_grey_500),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // This 4dp gap lifts the VS text slightly above the bottom edge of the fighter
                    // rows.
                    Spacer(modifier = Modifier.height(4.dp))
                }

                // Fighter 2
                row.fighter2?.let { fighter ->
                    FighterRow(fighter, modifier = Modifier.weight(1f), reverse = true)
                }
            }

            // Partner Logo
            AsyncImage(
                model = row.partnerLogoURL,
                contentDescription = "Logo",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .clipToBounds()
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Divider
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = colorResource(R.color.default_grey_200)
            )
        }
    }
}

@Composable
fun FighterRow(fighter: BFFFighter, modifier: Modifier = Modifier, reverse: Boolean = false) {
    // FighterGradientBrush is created on every recomposition here, and the same brush is passed to
    // whichever of the two image calls runs.
    val fighterBrush = FighterGradientBrush()

    Row(
        modifier = modifier,
        horizontalArrangement = if (reverse) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only one of the two image branches runs, so each fighter shows exactly one portrait,
        // before the text or after it.
        if (!reverse) {
            FighterImage(fighter, fighterBrush)
        }

        // weight(1f) gives the text column all width left after the 64dp image, so long names wrap
        // or ellipsize instead of pushing the image off screen.
        Column(
            modifier = Modifier
                .padding(start = if (reverse) 0.dp else 8.dp, end = if (reverse) 8.dp else 0.dp)
                .weight(1f),
            horizontalAlignment = if (reverse) Alignment.End else Alignment.Start
        ) {
            FightTopComposable(fighter.flagSrc, fighter.fighterNickname)
            // The visible name joins first and last name with one space, so an empty last name
            // leaves a trailing space. The image description uses fighterFullName instead.
            FighterNameComposable(fighter.fighterFirstName + " " + fighter.fighterLastName, reverse)
            FighterAdditionalTextComposable(fighter.recordString)
        }

        if (reverse) {
            FighterImage(fighter, fighterBrush)
        }
    }
}

@Composable
fun FighterImage(fighter: BFFFighter, fighterBrush: androidx.compose.ui.graphics.Brush) {
    // ContentScale.Fit keeps the whole photo inside the 64dp circle. The clip comes before the
    // border, so the 2dp gradient ring is drawn on the circular outline.
    AsyncImage(
        model = fighter.fighterImageURL,
        contentDescription = fighter.fighterFullName,
        modifier = Modifier
            .size(64.dp)
            .clip(CircleShape)
            .border(BorderStroke(2.dp, fighterBrush), CircleShape),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun FightTopComposable(flagURL: String, nickname: String) {
    // The 20dp flag sits left of the nickname with a 4dp gap. Both are centred vertically, so a
    // taller nickname line stays aligned with the flag.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = flagURL,
            contentDescription = "Flag",
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = nickname)
    }
}

@Composable
fun FighterNameComposable(name: String, reverse: Boolean = false) {
    // fillMaxWidth is required for TextAlign.End to have any effect; a wrap-content Text has no
    // spare width to align within. Names longer than two lines end with an ellipsis.
    Text(
        text = name,
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.default_grey_800),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
        textAlign = if (reverse) TextAlign.End else TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
fun FighterAdditionalTextComposable(text: String) {
    // Limited to one line, so a long record string is cut with an ellipsis rather than growing the
    // row.
    Text(
        text = text,
        color = colorResource(R.color.default_grey_600),
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun BottomTextsComposable(leftText: String, centerText: String, rightText: String) {
    // SpaceBetween puts the left and right texts at the edges and splits the remaining space
    // equally around the middle text. That text is exactly centred only when the outer two have
    // equal widths.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = leftText,
            color = colorResource(R.color.default_grey_600),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.helvetica_neue_medium))
        )

        Text(
            text = centerText,
            color = colorResource(R.color.default_grey_600),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.helvetica_neue_medium))
        )

        Text(
            text = rightText,
            color = colorResource(R.color.default_grey_600),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.helvetica_neue_medium))
        )
    }
}

@Composable
fun EventRowComposable(event: BFFEvent?) {
    // A null event skips the card but still draws the divider below, so each event row keeps its
    // separator.
    if (event != null) {
        Card(
            shape = RoundedCornerShape(0.dp),
            backgroundColor = Color.White,
            elevation = 0.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = event.eventTitle,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.helvetica_neue_medium)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = event.eventAssociation,
                        color = MaterialTheme.colors.error,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(Font(R.font.helvetica_neue_medium))
                    )

                    // Date and time both come from the same eventDate epoch value, producing text
                    // of the form " | date | time" that follows the association label on the same
                    // line.
                    val eventDetails =
                        " | ${epochToDate(event.eventDate)} | ${epochToLocalTime(event.eventDate)}"
                    Text(
                        text = eventDetails,
                        color = colorResource(R.color.default_grey_600),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(Font(R.font.helvetica_neue_medium))
                    )
                }
            }
        }
    }

    Divider(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth(),
        color = colorResource(R.color.default_grey_200)
    )
}

@Composable
fun StyledHeader(
    header: String,
    isLiveEvents: Boolean,
    action: BFFAction?,
    onActionClick: (String) -> Unit
) {
    // The padding is 16dp on the start, top and end sides with none at the bottom, so the
    // subheader follows the header directly.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 16.dp, 16.dp, 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = header,
            color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.helvetica_neue_medium))
        )

        if (isLiveEvents) {
            Spacer(modifier = Modifier.width(8.dp))
        }

        // This weighted spacer takes all free width, which keeps the action text at the far end
        // whatever the header's length.
        Spacer(modifier = Modifier.weight(1f)) // Pushes the action to the end

        // With no action nothing is drawn after the spacer. When present, tapping its title passes
        // the action's link string to onActionClick.
        action?.let {
            Text(
                text = it.title,
                modifier = Modifier.clickable {
                    onActionClick(it.link)
                },
                color = MaterialTheme.colors.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(R.font.helvetica_neue_medium))
            )
        }
    }
}

@Composable
fun FighterSearchRowComposable(row: BFFRow) {
    val gradientStart = colorResource(R.color.default_grey_950)
    val gradientEnd = colorResource(R.color.points_blue)
    // remember has no keys, so the brush is built once per composition instance and keeps the two
    // colours read on the first pass.
    val linearGradientBrush = remember {
        // An infinite end x is resolved by Compose to the full drawing width, so the gradient runs
        // horizontally across the whole image whatever its size.
        Brush.linearGradient(
            colors = listOf(gradientStart, gradientEnd),
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, 0f)
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Tapping anywhere in the row passes the action link to findNavigationDestination,
                // but only when both the action and its link are non-null. Otherwise the tap does
                // nothing.
                row.action?.link?.let { link ->
                    findNavigationDestination(link)
                }

            }
    ) {
        // A null leftImageURL removes the image, but the 8dp spacer after it is still added, so
        // the text then starts 8dp in.
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left Image
            row.leftImageURL?.let { url ->
                AsyncImage(
                    model = url,
                    contentDescription = row.title,
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .then(
                            if (row.action?.link != null && !row.action?.link.isNullOrEmpty()
                            )
                                Modifier.border(
                                    BorderStroke(2.dp, linearGradientBrush),
                                    CircleShape
                                )
                            else
                                Modifier
                        ),
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Above Title with Icon
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 16dp icon and the 4dp spacer are always laid out, even when aboveTitle
                    // is empty and its text is skipped.
                    AsyncImage(
                        model = row.aboveTitleIconURL,
                        contentDescription = row.aboveTitle,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    if (row.aboveTitle.isNotEmpty()) {
                        Text(
                            text = row.aboveTitle,
                            color = colorResource(R.color.default_grey_600),
                            fontSize = 12.sp
                        )
                    }
                }

                // Title
                row.title?.let { title ->
                    Text(
                        text = title,
                        color = colorResource(R.color.default_grey_800),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // Subtitle
                row.subtitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        color = colorResource(R.color.default_grey_600),
                        fontSize = 12.sp
                    )
                }
            }
        }

        // Divider
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.default_grey_200)
        )
    }
}
