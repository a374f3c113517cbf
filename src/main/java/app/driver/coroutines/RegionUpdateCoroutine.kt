package app.driver.coroutines

import app.util4.getAppPreferences
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import kotlin.coroutines.cancellation.CancellationException

/**
 * What refreshOrders launches (the first commit's block RegionUpdateCollector(this, keepOrders), which stood
 * nowhere): the phone's location fix becomes the list's location, and the regions that the server finds there
 * (DriverRepository2.getRegions) become its selection (applyRegions). The first selection loads the offers
 * through the fragment's selection callback (loadOrders, which also works out the list's state); later, a
 * changed selection, or a refresh that drops the loaded orders, reloads them here, while a refresh that keeps
 * them and finds the same selection works the list out again from them (scheduleOrderRefresh), so a driving-mode
 * switch (VanPickResultHandler kind 3) takes the ASAP orders out or brings them back. Without a fix the region
 * state stays "finding your location".
 */
class RegionUpdateCoroutine(private val viewModel: OrderListViewModel, private val keepOrders: Boolean) {
    suspend operator fun invoke() {
        try {
            val location = viewModel.locationUtil.getCurrentLocation() ?: return
            viewModel.currentLocation = location
            val regions = viewModel.driverRepository.getRegions(location, viewModel.getCountryCode())
            val selection = viewModel.selectedRegions.get()
            viewModel.applyRegions(regions, !keepOrders, getAppPreferences(ZenroTecDriverApplication.instance), viewModel.hasLoadedOrders)
            if (keepOrders && viewModel.selectedRegions.get() === selection) viewModel.scheduleOrderRefresh()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.showGenericError(e)
            viewModel.handleLoadError(e)
        }
    }
}
