package app.contractorder

import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.databinding.ItemContractedOrderBinding

/**
 * View holder of a contracted order row, keeping its item binding.
 */
class ContractOrderViewHolder(
    val binding: ItemContractedOrderBinding
) : RecyclerView.ViewHolder(binding.root)
