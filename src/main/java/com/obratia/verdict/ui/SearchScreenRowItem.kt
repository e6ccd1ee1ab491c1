/*
 * Holds one BFFRow and, when invoked in a lazy list item, draws it with BFFRowComposable.
 */
package com.obratia.verdict.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.obratia.verdict.models.BFFRow

internal class SearchScreenRowItem(private val row: BFFRow ) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        BFFRowComposable(row)
    }
}
