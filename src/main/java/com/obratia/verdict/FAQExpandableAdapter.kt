/*
 * Shows a list of FAQ rows, each a header with an answer that expands or collapses on tap. The
 * expanded state lives on each FAQs item, while the chevron angle is one value shared by the whole
 * adapter. A tap flips both values, rebinds that row and logs an analytics event that carries the
 * question and the answer.
 */
package com.obratia.verdict

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.databinding.FaqRowBinding
import org.json.JSONObject

class FAQExpandableAdapter(val context: Context, var FAQList: List<FAQs>, val type: String) : RecyclerView.Adapter<FAQExpandableAdapter.ViewHolder>() {
    var rotationAngle: Float = 0f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FaqRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val faq = FAQList[position]
        holder.binding.headerView.text = faq.header
        holder.binding.tvDescription.text = faq.description
        holder.binding.expandedView.visibility = if (faq.expand) View.VISIBLE else View.GONE
        // Every row that is bound uses the same adapter-wide angle, not an angle tied to its own
        // item.
        holder.binding.chevron.rotation = rotationAngle

        holder.binding.rootLayout.setOnClickListener {
            faq.expand = !faq.expand
            rotationAngle = if (rotationAngle != 0f) {
                0f // Rotate back to initial angle
            } else {
                180f // Rotate to the desired angle
            }
            notifyItemChanged(position)
            val paramBag = JSONObject()
            paramBag.put("questions", faq.header)
            paramBag.put("answer", faq.description)
            // The event name includes type, so type "billing" gives "interact_billing_faq".
            AnalyticsManager(context).logEvent("interact_${type}_faq", paramBag)
        }
    }

    override fun getItemCount(): Int {
        return FAQList.size
    }

    inner class ViewHolder(val binding: FaqRowBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
