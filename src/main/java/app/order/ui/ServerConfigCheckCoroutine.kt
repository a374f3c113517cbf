package app.order.ui

import app.collect.SelectedOrderCollector
import featureflag.FeatureFlag

/**
 * Loads the server config, updates [OrderViewModel2.showPhotoPrompt] from the
 * BOOKING_ORDER_MVP_APPROACH feature flag, then collects the selected order flow.
 */
internal suspend fun OrderViewModel2.serverConfigCheckCoroutine(order: List<*>) {
    val cnf = serverConfigConnector2.get()
    // A missing flag counts as off.
    showPhotoPrompt.set(featureFlagManager.getFlag(FeatureFlag.BOOKING_ORDER_MVP_APPROACH)?.isOn() == true)
    // Collection starts only after the config is loaded and the flag is applied.
    orderRequestRepository2.selectedOrderFlow.collect(SelectedOrderCollector(6, cnf, this, order))
}
