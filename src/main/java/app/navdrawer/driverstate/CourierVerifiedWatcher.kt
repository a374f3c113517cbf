/*
 * Courier-verified updates go to collector kind 2, which changes online and offline enablement
 * only when the value is false.
 */
package app.navdrawer.driverstate

class CourierVerifiedWatcher(private val viewModel: DriverStatusViewModel) {
    suspend fun run() {
        viewModel.driverRepository.getCourierVerifiedUpdatedFlow().collect(DriverStateCollector(viewModel, 2))
    }
}
