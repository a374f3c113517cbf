package app.driver.ui

import hk.zenrotec.gogodriver.account.LivingRegionChangeActivity
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

/**
 * Each region sent on the channel triggers one profile update, processed one at a time in order.
 */
suspend fun collectRegionSelections(fragment: RegionFilterSelectionFragment, coroutineScope: LivingRegionChangeActivity) {
    fragment.channel.collect { selectedRegion ->
        coroutineScope.updateLivingRegion(selectedRegion.regionId, selectedRegion)
    }
}
