package app.driver.ui

import hk.zenrotec.gogodriver.account.LivingRegionChangeActivity
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

/**
 * Each region sent on the channel triggers one profile update, processed one at a time in order.
 * The channel sends the picked regions as one list: the one district that a tap picked (the
 * picker takes one) is sent, once; an empty pick, or a group's districts, updates nothing.
 */
suspend fun collectRegionSelections(fragment: RegionFilterSelectionFragment, coroutineScope: LivingRegionChangeActivity) {
    fragment.channel.collect { selectedRegions ->
        selectedRegions.singleOrNull()?.let { selectedRegion ->
            coroutineScope.updateLivingRegion(selectedRegion.regionId!!, selectedRegion)
        }
    }
}
