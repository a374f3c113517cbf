package app.binding

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemPickDeliveryOrderBinding

/** The order list row of layout ItemPickDeliveryOrderBinding: holds the row's binding, which OrderFlexibleItem fills. */
class PickDeliveryOrderViewHolder(val binding: ItemPickDeliveryOrderBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "PickDeliveryOrderViewHolder"
}
