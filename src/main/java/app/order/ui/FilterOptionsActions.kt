/*
 * Opens the region picker for one of three filter region lists. It passes the full region list, a
 * title, the currently chosen regions and a FilterActivityActions callback that writes the picked
 * regions back into the route view model.
 */
package app.order.ui

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.order.FilterActivity

/**
 * Generic lambda wrapper for Region-related UI callbacks.
 */
class FilterOptionsActions(
    private val activity: FilterActivity,
    private val list: ArrayList<Region>,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Type 0 edits immediate end regions and type 1 edits booking start regions; any other
        // type, not only 2, edits booking end regions.
        when (type) {
            0 -> activity.openRegionSelection(
                list,
                activity.getString(R.string.filter_destination_region),
                activity.routeViewModel.filterOption.immediateEndRegions,
                FilterActivityActions(activity, 7)
            )

            1 -> activity.openRegionSelection(
                list,
                activity.getString(R.string.filter_book_starting_region),
                activity.routeViewModel.filterOption.bookingStartRegions,
                FilterActivityActions(activity, 6)
            )

            else -> activity.openRegionSelection(
                list,
                activity.getString(R.string.filter_book_destination_region),
                activity.routeViewModel.filterOption.bookingEndRegions,
                FilterActivityActions(activity, 8)
            )
        }
    }
}
