/*
 * Handles a region check change for one of three lists, picked by id: 0 toggles pickup regions
 * against bookingStartRegions, 1 toggles stop regions against bookingEndRegions, and any other id
 * toggles drop regions against immediateEndRegions. Each branch ignores the change while
 * applyEnabled is true.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.Region

class RegionSelectionHandler(
    val regionViewModel: RegionFilterViewModel2,
    val id: Int
) : Function2<Region, Boolean, Unit> {
    override fun invoke(selectedRegion: Region, isChecked: Boolean) {
        when (id) {
            0 -> {
                if (regionViewModel.applyEnabled.get()) return
                // When the list is empty, every level-0 region except the changed one is toggled
                // to isChecked. For level-0 regions A, B and C and a change on B with false, A and
                // C get false and B is left alone.
                if (regionViewModel.filterOption.bookingStartRegions.isEmpty()) {
                    // A null regions value toggles nothing.
                    regionViewModel.regions.get()?.let { regions ->
                        val updateList = regions.filter { it.level == 0 }
                        updateList.filter { it != selectedRegion }
                            .forEach { regionViewModel.togglePickupRegion(it, isChecked) }
                    }

                } else {
                    // When the list is not empty, only the changed region is toggled.
                    regionViewModel.togglePickupRegion(selectedRegion, isChecked)
                }
            }
            1 -> {
                if (regionViewModel.applyEnabled.get()) return
                if (regionViewModel.filterOption.bookingEndRegions.isEmpty()) {
                    regionViewModel.regions.get()?.let { regions ->
                        val updateList = regions.filter { it.level == 0 }
                        updateList.filter { it != selectedRegion }
                            .forEach { regionViewModel.toggleStopRegion(it, isChecked) }
                    }
                } else {
                    regionViewModel.toggleStopRegion(selectedRegion, isChecked)
                }
            }
            else -> {
                if (regionViewModel.applyEnabled.get()) return
                if (regionViewModel.filterOption.immediateEndRegions.isEmpty()) {
                    regionViewModel.regions.get()?.let { regions ->
                        val updateList = regions.filter { it.level == 0 }
                        updateList.filter { it != selectedRegion }
                            .forEach { regionViewModel.toggleDropRegion(it, isChecked) }
                    }
                } else {
                    regionViewModel.toggleDropRegion(selectedRegion, isChecked)
                }
            }
        }
    }
}
