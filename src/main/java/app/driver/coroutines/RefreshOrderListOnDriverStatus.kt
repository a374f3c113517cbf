/*
 * Hands each driver status from the repository to StatusEmitter along with both flags.
 */
package app.driver.coroutines

internal suspend inline fun OrderListViewModel.refreshOrderListOnDriverStatus(flagOne: Boolean, flagTwo: Boolean) {
    driverRepository.driverStatusFlow.collect(StatusEmitter(this, flagOne, flagTwo))
}
