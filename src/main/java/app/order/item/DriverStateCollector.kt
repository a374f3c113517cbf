/*
 * Collects flow values in one of two ways chosen by kind: 0 applies a driver pair to a
 * DriverHomeViewModel, and anything else returns a StickerFragment to LandingActivity.
 */
package app.order.item

import android.content.Intent
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.elnero.StickerFragment
import kotlinx.coroutines.flow.FlowCollector

class DriverStateCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                handleDriver(value as Pair<Driver?, Boolean>)
            }
            else -> {
                val fragment = target as StickerFragment
                val intent = Intent(fragment.activity, LandingActivity::class.java).apply {
                    // These flags reuse a LandingActivity already in the task and close the
                    // activities above it instead of starting another copy.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", 1)
                }
                fragment.startActivity(intent)
                fragment.activity?.finish()
            }
        }
    }

    suspend fun handleDriver(result: Pair<Driver?, Boolean>) {
        val vm = target as DriverHomeViewModel
        val flow = vm.modeFlow
        val driver = result.first
        // A true flag or a null driver skips everything, so no flow emits.
        if (result.second || driver == null) return

        vm.isVanEnabled.set(driver.isDriver)
        vm.isPickEnabled.set(driver.isCourier)
        // A courier who is not a driver gets delivery mode (2); anyone with isDriver gets
        // transport mode (1), even if also a courier; neither gets 0.
        if (driver.isCourier && !driver.isDriver) {
            vm.refreshDriverMode()
            flow.emit(2)
        } else if (driver.isDriver) {
            vm.enableTransportMode()
            flow.emit(1)
        } else {
            flow.emit(0)
        }
        vm.driverFlow.emit(driver)
    }
}
