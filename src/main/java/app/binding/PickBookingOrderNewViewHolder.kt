package app.binding

import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter
import hk.zenrotec.gogodriver.databinding.ItemPickBookingOrderNewBinding

/** The order list row of layout ItemPickBookingOrderNewBinding: holds the row's binding, which OrderFlexibleItem fills. */
class PickBookingOrderNewViewHolder(val binding: ItemPickBookingOrderNewBinding, adapter: FlexibleAdapter<*>) : HolderInfoProvider(binding.root, adapter) {
    override val holderName = "PickBookingOrderNewViewHolder"

    /** The row's section (100 immediate, 101 today, 102 later), as on PickBookingOrderViewHolder; stays -1 until OrderSectionItem.bindItem copies the header type in. */
    var sectionType: Int = -1
}
