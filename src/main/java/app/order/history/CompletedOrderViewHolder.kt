package app.order.history

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemCompletedOrderBinding

/** The order list row of layout ItemCompletedOrderBinding: holds the row's binding, which OrderFlexibleItem fills. */
class CompletedOrderViewHolder(val binding: ItemCompletedOrderBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "CompletedOrderViewHolder"
}
