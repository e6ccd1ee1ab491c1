/*
 * Callback the presenter uses to hand loaded import picks to the screen.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.models.BFFImportPicks

interface ImportPicksView {
    fun displayPicks(bffImportPicks: BFFImportPicks)
}
