/*
 * Saves the selected regions as the driver's region preference through the repository; a failed
 * save is dropped without being reported.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.data.Region

internal class RegionPreferenceSaver(private val viewModel: OrderListViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.driverRepository.putRegionPreference(viewModel.selectedRegions.get() as List<Region>)
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
