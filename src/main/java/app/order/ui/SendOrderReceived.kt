/*
 * Passes the order id to orderRequestRepository2, substituting an empty string when the id is
 * null.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

suspend fun OrderDetailsActivity.sendOrderReceived(orderId: String?) {
    orderRequestRepository2.sendTellaTecOrderReceived(orderId ?: "")
}
