/*
 * Expands the given ids against the region list and returns an empty list when the result is
 * exactly every region at the highest level present.
 */
package ui.region

import hk.zenrotec.gogodriver.data.Region

object RegionListUtils {
    fun filterSameLevelRegions(ids: List<Int>, regions: List<Region>): List<Region> {
        val pool = regions.toSet()
        // This is 0 when the list is empty.
        val allLevelIsSameLimit = regions.maxByOrNull { it.level }?.level ?: 0
        val expandedRegions = Region.expandRegions(ids, regions, pool)
        val regionsFilteredOut = expandedRegions.toSet()
        val regionsExpected = pool.filter { it.level == allLevelIsSameLimit }

        return if (regionsFilteredOut == regionsExpected.toSet()) {
            emptyList()
        } else {
            expandedRegions
        }
    }
}
