/*
 * Shows contact names in a RecyclerView and passes a tapped row's contact to an
 * OnChallengeContactsListener. Rows are read from the given list at bind time, so the owner of
 * that list can change it in place and call notifyDataSetChanged to refresh them.
 */
package com.obratia.verdict.challenge

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.databinding.ChallengeContactsRowBinding
import com.obratia.verdict.models.Contacts

class ChallengeContactsAdapter(
        val context: Context,
        val contacts: ArrayList<Contacts>,
        val listener: OnChallengeContactsListener) :
        RecyclerView.Adapter<ChallengeContactsAdapter.ChallengeContactsViewHolder>() {

    override fun getItemCount(): Int = contacts.size

    override fun onBindViewHolder(holder: ChallengeContactsViewHolder, position: Int) {
        with(contacts[position]) {
            holder.binding.nameText.text = this.name
            // Set again on every bind, so a recycled row reports the contact now at its position,
            // not the one it showed before.
            holder.binding.challengeRow.setOnClickListener {
                listener.onChallengeRowClick(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeContactsViewHolder {
        return ChallengeContactsViewHolder(
                ChallengeContactsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ChallengeContactsViewHolder(val binding: ChallengeContactsRowBinding) : RecyclerView.ViewHolder(binding.root)

}
