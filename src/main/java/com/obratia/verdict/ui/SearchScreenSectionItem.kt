/*
 * Holds one BFFSections value and, when invoked as a lazy list item, draws it with
 * BFFSectionHeaderComposable.
 */
package com.obratia.verdict.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.obratia.verdict.models.BFFSections

internal class SearchScreenSectionItem(private val section: BFFSections) {
   @Composable
    operator fun invoke(item: LazyItemScope) {
        BFFSectionHeaderComposable(section)
    }
}
