/*
 * Run for one row position: records that pinned route as the view model's selected route, expands
 * its region ids against the adapter's region pool with the same top-level rule the row display
 * uses, and emits the resulting regions grouped by RegionMapper(0) keys on the adapter's route
 * flow.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.Region
import kotlinx.coroutines.CoroutineScope
import java.util.stream.Collectors

internal class PinnedRouteGroupingJob(
    private val viewModel: RegionSearchViewModel,
    private val adapter: PinnedRouteAdapter,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.viewModel.selectedPinnedRoute.value = this.adapter.pinnedRoutes[this.position]
        val regionIds = this.adapter.pinnedRoutes[this.position].regionIds
        val regionSet = this.adapter.allRegions.toSet()
        val maxLevel = this.adapter.allRegions.maxByOrNull(Region::level)?.level ?: 0
        val expandedRegions = Region.expandRegions(regionIds, this.adapter.allRegions, regionSet)
        val allRegionSet = this.adapter.allRegions.toSet()
        val topLevelRegions = regionSet.filter { it.level == maxLevel }
        // Nothing is grouped when every region is on the top level.
        val regions = if (allRegionSet == topLevelRegions.toSet()) emptyList<Region>() else expandedRegions
        // An empty region list emits an empty map.
        this.adapter.routeFlow.emit(regions.stream().collect(
            Collectors.groupingBy(
                RegionMapper(0),
            ),
        ))
    }
}
