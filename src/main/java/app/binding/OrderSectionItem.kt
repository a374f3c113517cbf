/*
 * A sectioned order row in a FlexibleAdapter list. Each getHeader call rebuilds its header from
 * the order, and setHeader ignores its argument, so no header is ever stored. Binding copies that
 * header's type into the holder when the holder is one of the three booking holder types, then
 * delegates to OrderFlexibleItem.
 */
package app.binding

import analytics.OrderAnalyticsTracker
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DateHelpers
import app.driver.coroutines.OrderListViewModel
import app.order.item.OrderItemViewModel2
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder
import hk.zenrotec.gogodriver.data.order.ImmediacyType

class OrderSectionItem(
    override val viewModel: app.order.item.OrderRequestItemViewModel,
    override val dataAnalyticsConnector: OrderAnalyticsTracker,
    private val rootViewModel: OrderListViewModel,
    val drivingModeBinder: DrivingModeRegionBinder,
): OrderFlexibleItem(viewModel, dataAnalyticsConnector), ISectionable<RecyclerView.ViewHolder, BookingOrderSectionHeaderItem> {
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: RecyclerView.ViewHolder?,
        position: Int,
        payloads: List<Any?>?
    ) {
        // Throws if holder is null or not a FlexibleViewHolder.
        bindItem(adapter, holder as FlexibleViewHolder, position, payloads)
    }


    override fun bindItem(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: FlexibleViewHolder?,
        position: Int,
        payloads: List<Any?>?
    ) {
        // Reading header calls getHeader, so a matching holder builds one new header item and
        // notifies drivingModeBinder once per bind; other holders trigger neither.
        if(holder is PickBookingOrderViewHolder) {
            holder.sectionType = header.type
        } else if(holder is PickBookingOrderNewViewHolder) {
            holder.sectionType = header.type
        } else if(holder is BlankBookingOrderViewHolder) {
            holder.sectionType = header.type
        }
        super.bindItem(adapter, holder, position, payloads)
    }

    /**
     * The immediate check comes first, so an immediate order picked up today still gets section
     * 100. Today's pickups get 101 and all others get 102. Every call also notifies
     * drivingModeBinder, and it throws if order is null.
     */
    override fun getHeader(): BookingOrderSectionHeaderItem {
        val viewModel2 = viewModel
        return when {
            // Compares the order type string with the enum's toString, so an immediate order lands
            // in section 100 whatever its pickup date.
            viewModel2.orderRequest.orderType == ImmediacyType.IMMEDIATE.toString() -> {
                // Details exist only when the row was built as an ImmediateOrderViewModel; other
                // rows pass null.
                val detailsViewModel = (viewModel2 as? ImmediateOrderViewModel)?.detailsViewModel
                drivingModeBinder.onDrivingModeRequest(100)
                BookingOrderSectionHeaderItem(
                    100,
                    rootViewModel,
                    detailsViewModel,
                    drivingModeBinder
                )
            }

            // For example, a non-immediate order picked up later today gets 101; one picked up
            // tomorrow or yesterday falls to 102.
            DateHelpers.isToday(viewModel2.orderRequest.pickupTime) -> {
                drivingModeBinder.onDrivingModeRequest(101)
                BookingOrderSectionHeaderItem(
                    101, rootViewModel, null, drivingModeBinder)
            }
            else -> {
                drivingModeBinder.onDrivingModeRequest(102)
                BookingOrderSectionHeaderItem(102, rootViewModel, null, drivingModeBinder)
            }
        }
    }

    /**
     * Assigned headers are discarded, so the section always follows the order's current type and
     * pickup date.
     */
    override fun setHeader(header: BookingOrderSectionHeaderItem) {

    }
}
