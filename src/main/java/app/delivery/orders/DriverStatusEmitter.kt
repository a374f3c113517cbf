/*
 * Pushes the held driver into the container view model's driverFlow, once for each start call; the
 * call may suspend inside emit.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

internal class DriverStatusEmitter(
    val fragment: DeliveryPickOrderFragment,
    val driver: Driver
) {
    suspend fun start() {
        val emit = fragment.pickOrderContainerViewModel.driverFlow
        emit.emit(driver)
    }
}
