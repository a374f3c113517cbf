/*
 * Opens order details straight into chat for one order. It fetches active orders and, if one has
 * the given order id, starts OrderDetailsActivity with extras asking it to launch chat.
 */
package app.landing

import android.content.Intent
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.order.OrderDetailsActivity

class OrderChatLauncher(
    private val viewModel: LandingNavigator,
    private val orderId: Int
) {

    suspend fun launch() {
        val order =
            viewModel.orderRequestRepository.getOrders(OrderStatus.ACTIVE, null, 1)
                .find { it.orderId == orderId } ?: return
        viewModel.activity.startActivity(Intent(viewModel.activity, OrderDetailsActivity::class.java).apply {
            putExtra("launch_chat_directly", true)
            putExtra("launch_chat_directly_order_id", order.id)
        })
    }
}
