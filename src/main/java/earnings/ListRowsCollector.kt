package earnings

import android.widget.LinearLayout
import hk.zenrotec.gogodriver.landing.dashboard.earning.v2.EarningV2Fragment

class ListRowsCollector(private val ownerFragment: EarningV2Fragment, private val fragment: EarningV2Fragment,
                        private val container: LinearLayout) {
    suspend operator fun invoke() {
        // The breakdown's earnings come from ownerFragment's view model but are drawn into fragment's container
        // through the list renderer.
        ownerFragment.viewModel.earningsViewModel.refreshEvents.collect(EarningRowsRenderer(fragment, container, 0))
    }
}
