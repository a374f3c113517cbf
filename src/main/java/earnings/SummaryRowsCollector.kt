/*
 * Renders each periodEvents emission as period rows in the given container through
 * EarningRowsRenderer kind 1; invoke suspends while collection runs.
 */
package earnings

import android.widget.LinearLayout
import hk.zenrotec.gogodriver.landing.dashboard.earning.v2.EarningV2Fragment

class SummaryRowsCollector(private val fragment: EarningV2Fragment, private val container: LinearLayout) {
    suspend operator fun invoke() {
        fragment.viewModel.periodEvents.collect(EarningRowsRenderer(fragment, container, 1))
    }
}
