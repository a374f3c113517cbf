package app.order.ui

import hk.zenrotec.gogodriver.data.net.PinnedRoutePreference

/**
 * The screen that holds RegionFilterSelectionFragment: the pinned route it has selected.
 * RegionFilterCollector2 compares it with the route the list shows (PinnedRouteAdapter.regionType).
 */
interface RegionFilterViewListener {
    fun getSelectedRegion(): PinnedRoutePreference?
}
