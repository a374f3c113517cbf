/*
 * View holder for blank booking rows; it records the section type of its row.
 */
package app.binding

import android.view.View
import app.viewholder.HolderInfoProvider
import eu.davidea.flexibleadapter.FlexibleAdapter

class BlankBookingOrderViewHolder(
    val itemView: View, adapter: FlexibleAdapter<*>?
) : HolderInfoProvider(itemView, adapter) {
    override val holderName = "BlankBookingOrderViewHolder"
    /**
     * Stays -1 until OrderSectionItem.bindItem sets it to the header's type.
     */
    var sectionType: Int = -1
}
