package app.driver.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Launched by OrderListViewModel.refreshOrders: the driver's profile is read again from the
 * server, then the view model's driver and document flags follow it.
 */
class RefreshDriverStateCoroutine(private val viewModel: OrderListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.driverRepository.retrieveProfileDetails()
        viewModel.updateDriverInfo()
    }
}
