package app.binding

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemPickBookingOrderBinding

/** The order list row of layout ItemPickBookingOrderBinding: holds the row's binding, which OrderFlexibleItem fills. */
class PickBookingOrderViewHolder(val binding: ItemPickBookingOrderBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "PickBookingOrderViewHolder"

    /** Stays -1 until OrderSectionItem.bindItem copies the header type in. */
    var sectionType: Int = -1
}
