package app.driver.coroutines

import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Emits the driver unchanged into the pick-order container's current-driver flow (VanPickOrderFragment.onResume, with the current driver).
 */
internal suspend fun emitSelectedDriver(pickOrderFragment: VanPickOrderFragment, driver: Driver) {
    pickOrderFragment.pickOrderContainerViewModel.driverFlow.emit(driver)
}
