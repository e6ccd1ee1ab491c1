/*
 * Lets the user search for fighters and shows the matches as tappable rows. Each text change
 * restarts a 300 ms timer, and only a timer that finishes calls viewModel.onSearch; the keyboard's
 * search key skips the wait and searches at once. The view model's LiveData result drives the
 * LazyColumn, which renders each item through BFFSearchResultRow. Tapping a row hands the item's
 * action link to findNavigationDestination.
 */
package com.obratia.verdict.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.obratia.verdict.R
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.models.BFFSearchResult
import com.obratia.verdict.viewmodels.FighterSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the query text and the pending search job in remembered state, so both survive
 * recomposition; the job is shared by the text-change handler and the keyboard search action.
 */
@Composable
fun FighterSearchScreen(viewModel: FighterSearchViewModel) {
    // Starts from an empty list, so the list renders with no rows until the view model posts a
    // result.
    val fighterList by viewModel.fighterSearchResult.observeAsState(listOf())
    var searchText by remember { mutableStateOf("") }
    // Launched jobs belong to this composition and are cancelled when the screen leaves it, so a
    // pending debounce cannot fire after that.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // Stores the last launched debounce so the next keystroke or an explicit search can cancel it
    // before it reaches onSearch.
    var searchJob by remember { mutableStateOf<Job?>(null) }
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .background(colorResource(R.color.white))
    ) {
        OutlinedTextField(
            value = searchText,
            onValueChange = { text ->
                searchText = text

                // Debounce: only search once typing pauses for 300 ms
                searchJob?.cancel()
                searchJob = coroutineScope.launch {
                    // Cancelling the job while it waits here stops it before onSearch. Typing "ab"
                    // quickly cancels the "a" job, and only "ab" is searched, 300 ms after the
                    // last key.
                    delay(300)
                    // Uses the text captured by this keystroke, not whatever searchText holds when
                    // the delay ends.
                    viewModel.onSearch(text)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clip(RectangleShape),
            label = { ResultsText() },
            trailingIcon = { SearchIcon() },
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    searchJob?.cancel()
                    viewModel.onSearch(searchText)
                },
                onDone = { focusManager.clearFocus() }
            ),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = colorResource(R.color.white),
                cursorColor = colorResource(R.color.default_grey_800),
                focusedBorderColor = colorResource(R.color.default_grey_950),
                unfocusedBorderColor = colorResource(R.color.default_grey_400),
                textColor = colorResource(R.color.default_grey_950),
                focusedLabelColor = colorResource(R.color.default_grey_950),
            ),
            shape = RoundedCornerShape(4.dp)
        )

        // The spacer and divider separate the input field from the result list.
        Spacer(modifier = Modifier.height(8.dp))

        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.default_grey_200)
        )

        LazyColumn {
            // LiveData can still deliver null despite the initial empty list; the count then falls
            // back to 0, and each item is null-checked as well.
            this.items(fighterList?.size ?: 0) { index ->
                fighterList?.get(index)?.let {
                    BFFSearchResultRow(it)
                }
            }
        }
    }
}

/**
 * Draws one result as an optional circular avatar beside up to three text lines, with a divider
 * under every row.
 */
@Composable
fun BFFSearchResultRow(result: BFFSearchResult) {
    val gradientColors =
        listOf(colorResource(R.color.points_red), colorResource(R.color.points_blue))
    // The brush is remembered without keys, so it keeps the colors read on the row's first
    // composition.
    val gradientBrush = remember {
        // Because the end x is infinite, the gradient runs horizontally across the full drawn
        // width, from points_red on the left to points_blue on the right.
        Brush.linearGradient(
            colors = gradientColors,
            start = Offset(0f, 0f), end = Offset(Float.POSITIVE_INFINITY, 0f)
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A click does nothing when action or link is null. A non-null link, even an empty
                // one, is passed to findNavigationDestination.
                result.action?.link?.let { link ->
                    findNavigationDestination(link)
                }
            }) {
        Row(modifier = Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The avatar is drawn only when leftImageURL is non-null. The spacer after it is added
            // either way.
            result.leftImageURL?.let {
                AsyncImage(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .run {
                            val link = result.action?.link
                            if (!link.isNullOrEmpty()) {
                                border(
                                    BorderStroke(2.dp, gradientBrush),
                                    shape = CircleShape
                                )
                            } else this
                        },
                    model = it,
                    contentDescription = result.title,
                    contentScale = ContentScale.Fit
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(verticalArrangement = Arrangement.Center) {

                Row(verticalAlignment = Alignment.Top) {
                    // This icon is always laid out at 16 dp, even when aboveTitleIconURL is null,
                    // so the above-title line keeps its indent.
                    AsyncImage(
                        modifier = Modifier.size(16.dp),
                        model = result.aboveTitleIconURL,
                        contentDescription = result.aboveTitle
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The above-title text is skipped when it is null or empty.
                    result.aboveTitle?.let {
                        if (it.isNotEmpty())
                            Text(
                                it,
                                fontSize = 12.sp,
                                color = colorResource(R.color.default_grey_600),
                            )
                    }
                }
                // The title and subtitle render whenever they are non-null, so an empty string
                // still produces a Text.
                result.title?.let {
                    Text(
                        it,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(R.color.default_grey_800)
                    )
                }
                result.subTitle?.let {
                    Text(
                        it,
                        fontSize = 12.sp,
                        color = colorResource(R.color.default_grey_600)
                    )
                }
            }
        }
        // The divider sits inside the clickable column, so it is part of each row's tap area.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.default_grey_200)
        )
    }
}
