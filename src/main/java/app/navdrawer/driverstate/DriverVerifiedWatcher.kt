/*
 * Driver-verified updates go to collector kind 3, which adjusts online and offline enablement when
 * the value is false.
 */
package app.navdrawer.driverstate

class DriverVerifiedWatcher(private val viewModel: DriverStatusViewModel) {
    suspend fun run() {
        viewModel.driverRepository.getDriverVerifiedUpdatedFlow().collect(DriverStateCollector(viewModel, 3))
    }
}
