/*
 * Displays a list of Transaction objects in rows built through view binding. Each row shows the
 * transaction's readable title and description, its creation date converted by Util.convertDate,
 * and an icon that Picasso loads from the transaction's URL. The item count follows the list's
 * current size.
 */
package com.obratia.verdict

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.obratia.verdict.databinding.UserTransactionsRowBinding
import com.obratia.verdict.helper.Util
import com.obratia.verdict.models.Transaction

class TransactionsAdapter(
    val context: Context,
    val transactionList: ArrayList<Transaction>
) : RecyclerView.Adapter<TransactionsAdapter.TransactionsViewHolder>() {

    /**
     * Maps the integer codes 1 to 7 to display labels; onBindViewHolder reads its text from the
     * Transaction itself instead.
     */
    val TransactionsTypes = hashMapOf(
        1 to "Deposit",
        2 to "Withdrawal",
        3 to "Entry Fee",
        4 to "Entry Cancel",
        5 to "Winnings",
        6 to "Manual Adjustments",
        7 to "Manual"
    )

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views directly.
     */
    class TransactionsViewHolder(val binding: UserTransactionsRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return transactionList.size
    }

    override fun onBindViewHolder(holder: TransactionsViewHolder, position: Int) {
        val transaction = transactionList[position]
        holder.binding.typeTextView.text = transaction.readableTitle()
        holder.binding.reasonTextView.text = transaction.readableString()
        holder.binding.dateTextView.text = Util.convertDate(transaction.created())
        // Picasso loads the image asynchronously into this row's image view.
        Picasso.get().load(transaction.iconURL()).into(holder.binding.transactionImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionsViewHolder {
        // Passing false leaves the row detached, since RecyclerView adds the row to the parent
        // itself.
        val binding = UserTransactionsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionsViewHolder(binding)
    }
}
