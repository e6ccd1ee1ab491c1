/*
 * Binds settings rows into recycled RecyclerView rows. Each row shows a title, an optional
 * subtitle and an optional icon loaded with Picasso, and gets a chevron and tap handling only when
 * it has a link. Taps go to the supplied OnSettingClick with the row's link and title.
 */
package com.obratia.verdict.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.obratia.verdict.databinding.SettingsRowBinding

class SettingsAdapter(val context: Context, val rows: ArrayList<SettingSection>, val onClick: OnSettingClick) : RecyclerView.Adapter<SettingsAdapter.SettingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SettingsRowBinding.inflate(layoutInflater, parent, false)
        return SettingViewHolder(binding)
    }

    override fun getItemCount() : Int {
        return rows.size
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val section = rows[position]
        // Subtitle visibility is set in both branches because a recycled holder keeps the previous
        // row's state.
        if (section.type() == "single-line") {
            holder.binding.title.text = section.title()
            holder.binding.subtitle.visibility = View.GONE
        } else if (section.type() == "double-line") {
            holder.binding.subtitle.visibility = View.VISIBLE
            holder.binding.title.text = section.title()
            holder.binding.subtitle.text = section.subtitle()
        }

        if (section.iconURL().isNullOrEmpty()) {
            holder.binding.icon.visibility = View.GONE
            // The link check below overrides this, so only the link decides whether the chevron
            // shows.
            holder.binding.chevron.visibility = View.GONE
        } else {
            holder.binding.icon.visibility = View.VISIBLE
            Picasso.get().load(section.iconURL()).into(holder.binding.icon)
        }

        if (!section.link().isNullOrEmpty()) {
            holder.binding.chevron.visibility = View.VISIBLE
            holder.binding.rootLayout.setOnClickListener { onClick.onSettingClick(section.link(), section.title()) }
        } else {
            holder.binding.chevron.visibility = View.GONE
            // Clearing the listener stops a recycled holder from opening the previous row's link.
            holder.binding.rootLayout.setOnClickListener(null)
        }
    }

    class SettingViewHolder(val binding: SettingsRowBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
