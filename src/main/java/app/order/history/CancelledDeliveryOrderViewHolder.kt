package app.order.history

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemCancelledDeliveryOrderBinding

/** The order list row of layout ItemCancelledDeliveryOrderBinding: holds the row's binding, which OrderFlexibleItem fills. */
class CancelledDeliveryOrderViewHolder(val binding: ItemCancelledDeliveryOrderBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "CancelledDeliveryOrderViewHolder"
}
