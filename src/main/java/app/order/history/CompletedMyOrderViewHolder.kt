package app.order.history

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemCompletedMyOrderBinding

/** The order list row of layout ItemCompletedMyOrderBinding: holds the row's binding, which OrderFlexibleItem fills. */
class CompletedMyOrderViewHolder(val binding: ItemCompletedMyOrderBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "CompletedMyOrderViewHolder"
}
