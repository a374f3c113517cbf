/*
 * Sends the current location to the repository and then refreshes orders; only the update and
 * refresh are inside the try, so a failure from getCurrentLocation reaches the caller.
 */
package app.driver.coroutines

suspend fun updateLocationCoroutine(viewModel: OrderListViewModel) {
    val location = viewModel.locationUtil.getCurrentLocation()
    try {
        // A null location skips both the update and the refresh.
        location?.let { loc ->
            viewModel.driverRepository.updateDriverLocation(loc)
            viewModel.refreshOrders(true)
        }
    } catch (e: Exception) {
        viewModel.exceptionHandler.handleException(e)
    }
}
