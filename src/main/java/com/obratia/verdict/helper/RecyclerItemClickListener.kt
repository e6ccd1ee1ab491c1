/*
 * Callback for a tap on a list row, given the tapped view and an int position.
 */
package com.obratia.verdict.helper

import android.view.View

interface RecyclerItemClickListener {
    fun onItemClick(v: View, position: Int)
}
