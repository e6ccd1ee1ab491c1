/*
 * Wraps any item view in a RecyclerView holder with no extra bindings.
 */
package com.obratia.verdict.tournament

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BFFGenericViewHolder(view: View) : RecyclerView.ViewHolder(view)
