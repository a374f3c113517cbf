package app.order.ui

import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

internal class RegionFilterLoadJob(private val fragment: RegionFilterSelectionFragment) {
    suspend fun run() {
        // Suspends while collecting; each route value goes to a kind 0 handler.
        fragment.adapter.routeFlow.collect(RegionFilterEventHandler(fragment, 0))
    }

}
