/*
 * Holds one inflated transaction-history row binding for TransactionHistoryAdapter to rebind.
 */
package app.driver

import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.databinding.ItemTransactionHistoryBinding

class TransactionViewHolder (val binding : ItemTransactionHistoryBinding) : RecyclerView.ViewHolder(binding.root) {


}
