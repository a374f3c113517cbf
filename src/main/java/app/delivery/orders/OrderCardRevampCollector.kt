/*
 * Stores the ORDER_CARD_REVAMP_2_0 flag state once in isError; a missing flag counts as false.
 */
package app.delivery.orders

import featureflag.FeatureFlag

class OrderCardRevampCollector(val viewModel: DeliveryOrderListViewModel) {
    suspend fun run() {
        viewModel.isError.set(viewModel.featureFlagManager.getFlag(FeatureFlag.ORDER_CARD_REVAMP_2_0)?.isOn() ?: false)
    }
}
