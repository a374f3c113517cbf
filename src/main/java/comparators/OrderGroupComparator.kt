package comparators

import android.location.Location
import app.driver.coroutines.OrderListViewModel
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import app.binding2.DateHelpers

/**
 * Orders of one immediacy group, in the sort the driver picked (OrderListViewModel.selectedSortIndex,
 * saved as PREF_SORT_TYPE: 0 pick-up time, earliest first, 1 nearest to my location, 2 highest price). Kind 1 is the
 * van pick-order list's; equal keys fall back to the id, so the order is repeatable. Within the group
 * each section comes whole, its placeholder head (a negative id, OrderListViewModel.buildDisplayList)
 * first: bookings picked up today (OrderSectionItem's section 101) before later ones (102).
 */
class OrderGroupComparator(private val viewModel: OrderListViewModel, private val kind: Int) : Comparator<Any?> {
    // It follows app.order.history.OrderComparator(6) in a then-chain, so it takes that comparator's
    // operand type; both operands are OrderRequests.
    override fun compare(a: Any?, b: Any?): Int {
        val o1 = a as OrderRequest
        val o2 = b as OrderRequest
        if (o1.immediacyType == ImmediacyType.BOOKING) {
            val section = DateHelpers.isToday(o2.pickupTime).compareTo(DateHelpers.isToday(o1.pickupTime))
            if (section != 0) return section
        }
        if ((o1.id < 0) != (o2.id < 0)) return if (o1.id < 0) -1 else 1
        val ret = when (viewModel.selectedSortIndex) {
            0 -> o1.pickupTime.compareTo(o2.pickupTime)
            2 -> o2.driverTotalFee.compareTo(o1.driverTotalFee)
            // Orders whose pick-up has no position, or with no known location, go last.
            else -> distance(o1).compareTo(distance(o2))
        }
        return if (ret != 0) ret else o1.id.compareTo(o2.id)
    }

    private fun distance(order: OrderRequest): Float {
        val location = viewModel.currentLocation ?: return Float.MAX_VALUE
        val pickup = order.waypoints.firstOrNull() ?: return Float.MAX_VALUE
        val lat = pickup.lat ?: return Float.MAX_VALUE
        val lon = pickup.lon ?: return Float.MAX_VALUE
        val result = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, lat, lon, result)
        return result[0]
    }
}
