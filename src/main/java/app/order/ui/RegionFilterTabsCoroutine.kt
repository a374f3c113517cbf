/*
 * Launches a coroutine that shows the tab strip only when both the SAVE_REGION_FILTER_TRANSPORT
 * flag and the fragment's save argument are on, and hides it otherwise.
 */
package app.order.ui

import android.view.View
import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun regionFilterTabsCoroutine(
    scope: CoroutineScope,
    fragment: RegionFilterSelectionFragment
) {
    val tabs = fragment.binding.tab
    scope.launch {
        // A flag the manager does not return counts as off.
        val enableRegionSave = fragment.featureFlagManager.getFlag(FeatureFlag.SAVE_REGION_FILTER_TRANSPORT)?.isOn() ?: false
        // Missing arguments or a missing key count as false, so the tabs stay hidden.
        val isRegionFilterEnable = enableRegionSave && fragment.arguments?.getBoolean("is_need_save_region_filter", false) == true
        if (isRegionFilterEnable) {
            tabs.setVisibility(View.VISIBLE)

            // Tabs are added in a fixed order: region first, then position.
            tabs.newTab().apply {
                setText(R.string.region_filter_region)
                tabs.addTab(this)
            }

            tabs.newTab().apply {
                setText(R.string.region_filter_position)
                tabs.addTab(this)
            }
        } else {
            tabs.setVisibility(View.GONE)
        }
    }
}
