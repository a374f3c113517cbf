package app.order.ui

import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

/**
 * Collects the view model's confirm delivery flow with a [TransportConfirmHandler] (kind 0: the camera).
 */
internal suspend fun TransportOrderConfirmDeliveryFragment.confirmDeliveryCoroutine() {
    // This suspends as long as the flow emits; cancel the launching scope to stop.
    signatureViewModel.confirmDeliveryFlow.collect(TransportConfirmHandler(this, 0))
}
