package app.order.history

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemInProgressOrderBinding

/** The order list row of layout ItemInProgressOrderBinding: holds the row's binding, which OrderFlexibleItem fills. */
class InProgressOrderViewHolder(val binding: ItemInProgressOrderBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "InProgressOrderViewHolder"
}
