/*
 * Single callback reporting the ImportRows tied to a tapped import entry.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.models.ImportRows

interface ImportPickClickListener {
    fun onImportEntryClick(rows: ImportRows)
}
