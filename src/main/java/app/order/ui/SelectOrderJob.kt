/*
 * Sets the presenter repository's selected order to the given order and does nothing else.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.order.BaseOrder

internal class SelectOrderJob(
    private val presenter: PriceViewModel,
    private val order: BaseOrder,
) {
    suspend fun run() {
        presenter.orderRequestRepository2.setSelectedOrder(order)
    }
}
