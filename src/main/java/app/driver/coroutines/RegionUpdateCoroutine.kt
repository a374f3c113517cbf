package app.driver.coroutines

import app.util4.getAppPreferences
import hk.zenrotec.gogodriver.ZenroTecDriverApplication

/**
 * What refreshOrders launches (the first commit's block RegionUpdateCollector(this, keepOrders), which stood
 * nowhere): the phone's location fix becomes the list's location, and the regions that the server finds there
 * (DriverRepository2.getRegions) become its selection (applyRegions). The first selection loads the offers
 * through the fragment's selection callback (loadOrders, which also works out the list's state); later, a
 * changed selection, or a refresh that drops the loaded orders, reloads them here. Without a fix the region
 * state stays "finding your location".
 */
class RegionUpdateCoroutine(private val viewModel: OrderListViewModel, private val keepOrders: Boolean) {
    suspend operator fun invoke() {
        try {
            val location = viewModel.locationUtil.getCurrentLocation() ?: return
            viewModel.currentLocation = location
            val regions = viewModel.driverRepository.getRegions(location, viewModel.getCountryCode())
            viewModel.applyRegions(regions, !keepOrders, getAppPreferences(ZenroTecDriverApplication.instance), viewModel.hasLoadedOrders)
        } catch (e: Exception) {
            viewModel.showGenericError(e)
            viewModel.handleLoadError(e)
        }
    }
}
