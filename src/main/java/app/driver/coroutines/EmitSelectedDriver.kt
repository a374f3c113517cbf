package app.driver.coroutines

import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Emits the driver unchanged. A null driver is emitted as well.
 */
private suspend fun emitSelectedDriver(pickOrderFragment: VanPickOrderFragment, driver: Driver?) {
    pickOrderFragment.pickOrderContainerViewModel.selectedDriverFlow.emit(driver)
}
