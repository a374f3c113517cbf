/*
 * Sets the view model's isExpanded from feature flags by driver role. Drivers take the transport
 * flag; couriers then keep a true value or else take the delivery flag.
 */
package app.order.history

import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.data.driver.Driver

internal class RecordFilterFlagCoroutine(
    private val viewModel: OrderHistoryViewModel,
    private val driver: Driver
) {
    private val flagObservable = viewModel.isExpanded

    suspend fun execute() {
        val featureFlagManager = viewModel.featureFlagManager
        if (driver.isDriver) {
            val flag = featureFlagManager.getFlag(FeatureFlag.RECORD_FILTER_TRANSPORT)
            flagObservable.set(flag?.isOn() == true)
        }

        // For a driver who is also a courier with transport on, isExpanded stays true and the
        // delivery flag is never read; non-couriers stop here.
        if (!driver.isCourier) {
            return
        }

        val shouldDefaultToDelivery = flagObservable.get()
        if (shouldDefaultToDelivery) {
            flagObservable.set(shouldDefaultToDelivery)
        } else {
            val flag = featureFlagManager.getFlag(FeatureFlag.RECORD_FILTER_DELIVERY)
            flagObservable.set(flag?.isOn() == true)
        }
    }
}
