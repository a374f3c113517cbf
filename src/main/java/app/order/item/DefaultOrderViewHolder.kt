package app.order.item

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemDefaultOrderBinding

/** The order list row of layout ItemDefaultOrderBinding: holds the row's binding, which OrderFlexibleItem fills. */
class DefaultOrderViewHolder(val binding: ItemDefaultOrderBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "DefaultOrderViewHolder"
}
