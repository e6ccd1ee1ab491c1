/*
 * Adapts two parallel lists, display names and codes, to a RecyclerView. Each row inflates the
 * country list item layout, shows the name at its position and passes the code at the same index
 * to onClick.
 */
package com.jalrador.sdk.inquiry.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class InquiryCountryListAdapter(
    private val countryNames: List<String>,
    private val countryCodes: List<String>,
    val onClick: (String) -> Unit
) : RecyclerView.Adapter<InquiryCountryViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InquiryCountryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return InquiryCountryViewHolder(
            inflater.inflate(R.layout.inquiry_country_list_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return countryNames.size
    }

    override fun onBindViewHolder(
        holder: InquiryCountryViewHolder,
        position: Int
    ) {
        holder.label.text = countryNames[position]
        // countryCodes must be at least as long as countryNames, because the item count comes from
        // the names while a click reads the code at the same index.
        holder.view.setOnClickListener { onClick(countryCodes[position]) }
    }
}
