package app.binding

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemPickImmediateOrderBinding

/** The order list row of layout ItemPickImmediateOrderBinding: holds the row's binding, which OrderFlexibleItem fills. */
class PickImmediateOrderViewHolder(val binding: ItemPickImmediateOrderBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "PickImmediateOrderViewHolder"
}
