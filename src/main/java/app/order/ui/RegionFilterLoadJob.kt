package app.order.ui

import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

internal class RegionFilterLoadJob(private val fragment: RegionFilterSelectionFragment) {
    suspend fun run() {
        // Suspends while collecting; each grouped route goes to RegionFilterCollector kind 0 (the pinned route's region sheet).
        fragment.adapter.routeFlow.collect(RegionFilterCollector(fragment, 0))
    }

}
