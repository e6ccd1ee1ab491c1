/*
 * Two pieces of a search field, a grey placeholder text and a grey search icon, both using the
 * search string.
 */
package com.obratia.verdict.ui

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.obratia.verdict.R

@Composable
fun ResultsText() {
    Text(
        text = stringResource(R.string.search),
        color = colorResource(R.color.default_grey_600)
    )
}

@Composable
fun SearchIcon() {
    // The icon reuses the search string as its accessibility label, so screen readers announce it
    // as search.
    Icon(
        painter = painterResource(R.drawable.ic_search),
        contentDescription = stringResource(R.string.search),
        tint = colorResource(R.color.default_grey_600)
    )
}
