/*
 * Caches a country-list row's label TextView, looked up once when the holder is created.
 */
package com.jalrador.sdk.inquiry.internal

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

internal class InquiryCountryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val label: TextView = view.findViewById(R.id.textview_inquiry_countrylistlabel)
}
