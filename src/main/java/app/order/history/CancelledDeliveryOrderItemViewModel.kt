/*
 * Item view model for a cancelled delivery order, built on OrderItemViewModel2 with the
 * DELIVERY_CANCELLED type. It exposes four OrderInfoField slots numbered 0 to 3 and is identified
 * only by its DeliveryOrder.
 */
package app.order.history

import app.order.item.OrderItemViewModel2
import app.order.item.OrderType
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

class CancelledDeliveryOrderItemViewModel(
    val viewModel: DeliveryOrder,
    count: Int,
    index: Int,
    loading: Boolean,
    first: Boolean,
    last: Boolean,
) : OrderItemViewModel2(viewModel, OrderType.DELIVERY_CANCELLED, count, index, loading, first, last) {
    val tag = "CancelledDeliveryOrderItemViewModel"

    val slotAction0 = OrderInfoField(this, 0)
    val slotAction2 = OrderInfoField(this, 2)
    val slotAction3 = OrderInfoField(this, 3)
    val slotAction1 = OrderInfoField(this, 1)

    /**
     * The title is the fixed tag string and is not taken from order data.
     */
    override val title: String
        get() = tag

    /**
     * Only the DeliveryOrder is compared, so count, index, loading, first and last never affect
     * equality; hashCode uses the same field to stay consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CancelledDeliveryOrderItemViewModel

        if (viewModel != other.viewModel) return false

        return true
    }

    override fun hashCode(): Int {
        return viewModel.hashCode()
    }
}
