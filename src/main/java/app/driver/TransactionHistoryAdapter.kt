/*
 * Shows a list of TransactionItemViewModel rows in a RecyclerView. Each row inflates
 * item_transaction_history into a TransactionViewHolder, then gets the item model at its position
 * bound.
 */
package app.driver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ItemTransactionHistoryBinding

class TransactionHistoryAdapter ( var history : ArrayList<TransactionItemViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return history.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a TransactionViewHolder for every view
        // type.
        val viewHolder =  holder as TransactionViewHolder
        val viewModel = history[position] as TransactionItemViewModel
        viewHolder.binding.itemmodel = viewModel
        // Applies the new item now, not on the next frame, so a recycled row never shows its
        // previous item.
        viewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemTransactionHistoryBinding>(LayoutInflater.from(parent.context), R.layout.item_transaction_history, parent, false)!!
        return TransactionViewHolder(binding)
    }

}
