/*
 * Holds the label and icon views of one list row, found once when the holder is built. Both ids
 * must be in the row layout, because a null fails the non-null properties.
 */
package com.jalrador.sdk.inquiry.governmentid

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class GovernmentIdViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
  val label: TextView = view.findViewById(R.id.textview_governmentid_listlabel)
  val icon: ImageView = view.findViewById(R.id.imageview_governmentid_listicon)
}
