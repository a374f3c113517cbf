/*
 * driverActive follows the repository's driver status flow through collector kind 1.
 */
package app.navdrawer.driverstate

class DriverStatusMirrorWatcher(private val viewModel: DriverStatusViewModel) {
    suspend fun run() {
        viewModel.driverRepository.getDriverStatusFlow().collect(DriverStateCollector(viewModel, 1))
    }
}
