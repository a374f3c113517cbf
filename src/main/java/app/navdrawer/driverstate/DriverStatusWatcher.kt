package app.navdrawer.driverstate

class DriverStatusWatcher(private val viewModel: DriverStatusViewModel) {
    suspend fun run() {
        // Kind 0 keeps driverActive true only while the status is ONLINE.
        viewModel.driverRepository.getDriverStatusFlow().collect(DriverStateCollector(viewModel, 0))
    }
}
