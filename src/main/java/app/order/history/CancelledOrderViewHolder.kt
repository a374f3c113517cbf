package app.order.history

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemCancelledOrderBinding

/** The order list row of layout ItemCancelledOrderBinding: holds the row's binding, which OrderFlexibleItem fills. */
class CancelledOrderViewHolder(val binding: ItemCancelledOrderBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "CancelledOrderViewHolder"
}
