package app.driver.ui

import hk.zenrotec.gogodriver.account.LivingRegionChangeActivity
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

/**
 * Each selection sent on the channel triggers one profile update, processed one at a time in order.
 */
suspend fun collectRegionSelections(fragment: RegionFilterSelectionFragment, coroutineScope: LivingRegionChangeActivity) {
    fragment.channel.collect { selectedRegions ->
        // Each element is the picked list; the living region is picked alone, so it holds one.
        val selectedRegion = selectedRegions.first()
        coroutineScope.updateLivingRegion(selectedRegion.regionId, selectedRegion)
    }
}
