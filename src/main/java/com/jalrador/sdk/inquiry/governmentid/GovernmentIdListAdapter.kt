/*
 * Shows Id entries in a RecyclerView: each holder inflates one row layout, and each bind fills the
 * row's label and icon from the Id's type and sends a tap to onClick with that Id.
 */
package com.jalrador.sdk.inquiry.governmentid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrador.sdk.inquiry.governmentid.network.Id

class GovernmentIdListAdapter(
  val data: List<Id>,
  val onClick: (Id) -> Unit
) : RecyclerView.Adapter<GovernmentIdViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GovernmentIdViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.governmentid_idlist, parent, false)

    return GovernmentIdViewHolder(view)
  }

  override fun getItemCount() = data.size

  override fun onBindViewHolder(holder: GovernmentIdViewHolder, position: Int) {
    val id = data[position]
    holder.label.text = holder.view.context.getString(id.type.toLabel())
    holder.icon.setImageResource(id.type.toIcon())
    // The listener is set again on every bind, so a recycled row reports the Id it now shows.
    holder.view.setOnClickListener {
      onClick(id)
    }
  }
}
