/*
 * Reports arrival at the pickup point through the repository, then sets the view model's flags,
 * emits a true refresh, logs analytics and hands the order to onPickUpArrived. Any exception
 * clears loading, is reported unless it is the unmatched reference code, and emits a false
 * refresh.
 */
package app.delivery

import android.os.SystemClock
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException

internal suspend fun ArrivedAtPickUpSubmitter(
    viewModel: DeliveryOrderViewModel,
    orderId: String,
    arrivalInfo: ArrivalInfo,
    confirmed: Boolean
) {
    try {
        val order =
            viewModel.deliveryOrderRepository.selectedDeliveryOrderArrivedAtPickUp(orderId)
        viewModel.loading.set(false)
        viewModel.signatureRequired.set(false)
        if (viewModel.paused) {
            viewModel.busy.set(true)
            viewModel.pickupConfirmed.set(false)
        } else {
            viewModel.busy.set(false)
            viewModel.pickupConfirmed.set(true)
        }
        viewModel.refreshEvents.emit(true)

        // The elapsed time uses uptimeMillis against startTimeMillis, so deep sleep is not counted
        // and wall-clock changes have no effect.
        viewModel.dataAnalytics.trackOrderStatus(
            order,
            true,
            SystemClock.uptimeMillis() - viewModel.startTimeMillis,
            false,
            arrivalInfo,
            source = viewModel.trackingInfo.value
        )
        onPickUpArrived(viewModel, order, confirmed)
    } catch (e: Exception) {
        viewModel.loading.set(false)
        when {
            e is ApiMessageException && e.errorMessage == "ref_code_unmatched" -> {
                // an unmatched reference code is not reported
            }
            else -> {
                viewModel.exceptionHandler.handleException(e)
            }
        }
        viewModel.refreshEvents.emit(false)
    }
}
