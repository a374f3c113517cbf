package app.order.history

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemInProgressMyOrderBinding

/** The order list row of layout ItemInProgressMyOrderBinding: holds the row's binding, which OrderFlexibleItem fills. */
class InProgressMyOrderViewHolder(val binding: ItemInProgressMyOrderBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "InProgressMyOrderViewHolder"
}
