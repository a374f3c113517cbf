package app.order.ui

import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver

/**
 * Loads the regions and, when a region preference is stored, builds the shown regions:
 * every stored region with its stored value, plus the parent of the driver's first living
 * region. All selection maps start with every shown region unselected.
 */
internal suspend fun RegionFilterViewModel2.loadRegionsSuspend() {
    val regions = regionRepository2.regions()
    val driver = CurrentDriver.getDriver()
    val home = driver?.livingRegionIds?.firstOrNull()

    this.regions.set(regions)

    // Look up each stored region id in the current regions; ids that no longer exist are dropped.
    @Suppress("UNCHECKED_CAST")
    val prefs = settings.extraParams as Map<Int, MutableSet<Region>?>
    // With no stored preference, regions is already published but showPickup and the selection
    // maps keep their earlier values, and updateValueMaps is not called.
    if (prefs.isEmpty()) return

    val initial: Map<Region, MutableSet<Region>?> = buildMap {
        for (id in prefs.keys) {
            // Keys are region ids (HongKongConfig's extraParams). Each value goes into the map as
            // stored (there a string resource), never read as a set, so it is not taken out typed.
            regions.firstOrNull { it.regionId == id.toInt() }?.let { put(it, prefs[id]) }
        }
        val homeRegion = regions.firstOrNull { it.regionId == home }
        if (homeRegion != null) {
            // Add the parent of the home region, if it is among the regions.
            val parentRegion = regions.firstOrNull {
                // The null check stops a region without an id from matching a home region that has
                // no parent.
                it.regionId != null && it.regionId == homeRegion.parent?.regionId
            }
            if (parentRegion != null) {
                // If the parent is also stored, this replaces its stored value with null.
                put(parentRegion, null)
            }
        }
    }

    showPickup.set(initial)

    // Each selection map gets its own instance.
    territoriesSelectedBookingStart.set(initial.keys.associateWith { false }.toMutableMap())
    territoriesSelectedBookingEnd.set(initial.keys.associateWith { false }.toMutableMap())
    territoriesSelectedImmediateEnd.set(initial.keys.associateWith { false }.toMutableMap())

    refreshRegionMaps()
}
