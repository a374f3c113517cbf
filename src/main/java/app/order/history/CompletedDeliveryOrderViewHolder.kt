package app.order.history

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemCompletedDeliveryOrderBinding

/** The order list row of layout ItemCompletedDeliveryOrderBinding: holds the row's binding, which OrderFlexibleItem fills. */
class CompletedDeliveryOrderViewHolder(val binding: ItemCompletedDeliveryOrderBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "CompletedDeliveryOrderViewHolder"
}
