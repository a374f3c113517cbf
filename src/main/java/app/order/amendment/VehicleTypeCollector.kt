/*
 * Collects the moving-help eventChannel only while the fragment is at least resumed, passing each
 * event to DispatchingCollector case 27 with the vehicle type. collectEvents suspends until the
 * flow ends or its coroutine is cancelled.
 */
package app.order.amendment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.order.history.DispatchingCollector
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentMovingHelpFragment

class VehicleTypeCollector(
    private val fragment: OrderPriceAmendmentMovingHelpFragment,
    private val vehicleType: VehicleType
) {

    suspend fun collectEvents() {
        fragment.movingHelpViewModel.eventChannel
            .flowWithLifecycle(
                fragment.lifecycle,
                Lifecycle.State.RESUMED
            )
            .collect(DispatchingCollector(27, fragment, vehicleType))
    }
}
