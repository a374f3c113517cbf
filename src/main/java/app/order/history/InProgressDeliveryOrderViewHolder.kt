package app.order.history

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemInProgressDeliveryWaypointBinding

/** The order list row of layout ItemInProgressDeliveryWaypointBinding: holds the row's binding, which OrderFlexibleItem fills. */
class InProgressDeliveryOrderViewHolder(val binding: ItemInProgressDeliveryWaypointBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "InProgressDeliveryOrderViewHolder"
}
