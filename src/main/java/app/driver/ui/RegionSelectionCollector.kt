package app.driver.ui

import hk.zenrotec.gogodriver.account.LivingRegionChangeActivity
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

/**
 * Each region sent on the channel triggers one profile update, processed one at a time in order.
 * The channel sends the picked regions as one list; an empty pick updates nothing.
 */
suspend fun collectRegionSelections(fragment: RegionFilterSelectionFragment, coroutineScope: LivingRegionChangeActivity) {
    fragment.channel.collect { selectedRegions ->
        selectedRegions.forEach { selectedRegion ->
            coroutineScope.updateLivingRegion(selectedRegion.regionId!!, selectedRegion)
        }
    }
}
