package app.driver.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.account.LivingRegionChangeActivity
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

suspend fun LivingRegionChangeActivity.launchRegionFilter() {
    val regions = regionRepository.regions()
    RegionFilterSelectionFragment().apply {
        arguments = Bundle().apply {
            putString("title", this@launchRegionFilter.getString(R.string.living_region_main_text))
            // Preselects only the first region listed in the current driver's living regions that
            // the picker can pick (a district, not a group of districts: is_group_selectable is
            // false); with no driver or no match, nothing is preselected.
            regions.find {
                CurrentDriver.driver?.livingRegionIds?.contains(it.regionId) == true
                    && regions.none { child -> child.parent?.regionId == it.regionId }
            }?.let {
                putParcelableArray("selected_regions", arrayOf(it))
            }
            // Only one region can be picked; collectRegionSelections saves each pick through
            // updateLivingRegion.
            putBoolean("is_group_selectable", false)
            putBoolean("is_multiple_selection", false)
            putBoolean("is_select_Nothing_as_select_all", false)
            putBoolean("is_need_save_region_filter", false)
        }
        this@launchRegionFilter.lifecycleScope.launch {
            collectRegionSelections(this@apply, this@launchRegionFilter)
        }
        supportFragmentManager.beginTransaction().run {
            replace(R.id.frame, this@apply)
            commit()
        }
    }
}
