/*
 * Each emitted current driver goes to collector kind 7, which copies its member type and
 * membership tier into the view model.
 */
package app.navdrawer.driverstate

import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver

class CurrentDriverWatcher(private val viewModel: DriverStatusViewModel) {
    suspend fun run() {
        CurrentDriver.getDriverFlow().collect(DriverStateCollector(viewModel, 7))
    }
}
