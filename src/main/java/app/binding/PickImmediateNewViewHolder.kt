package app.binding

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemPickImmediateOrderNewBinding

/** The order list row of layout ItemPickImmediateOrderNewBinding: holds the row's binding, which OrderFlexibleItem fills. */
class PickImmediateNewViewHolder(val binding: ItemPickImmediateOrderNewBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "PickImmediateNewViewHolder"
}
