package app.order.history

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemCancelledMyOrderBinding

/** The order list row of layout ItemCancelledMyOrderBinding: holds the row's binding, which OrderFlexibleItem fills. */
class CancelledMyOrderViewHolder(val binding: ItemCancelledMyOrderBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "CancelledMyOrderViewHolder"
}
