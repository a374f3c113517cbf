/*
 * Turns order data into view model state. Kind 0 maps each selected order onto the view model's
 * flags, title and events. Other kinds filter pusher status updates and may request a close. Both
 * paths share photoRequired, which handleOrder sets and the update path reads.
 */
package app.delivery

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import hk.zenrotec.gogodriver.landing.order.pusher.DeliveryOrderStatusUpdate
import kotlinx.coroutines.flow.FlowCollector

// Kind 0 collects the selected order, any other kind collects pusher status updates.
internal class OrderStatusCollector(
    private val viewModel: DeliveryOrderViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleOrder(value as DeliveryOrder?)
            else -> {
                val update = value as DeliveryOrderStatusUpdate
                val order = viewModel.deliveryOrderRepository.selectedOrder.value as DeliveryOrder?
                if (order == null || update.id != order.id) return
                // As handleOrder sets it, photoRequired is false only for a PENDING order, so a
                // close is requested only for a pending order that is not refreshing.
                if (!viewModel.photoRequired.get() && !viewModel.refreshing) {
                    viewModel.closeEvents.emit(Unit)
                }
            }
        }
    }

    suspend fun handleOrder(order: DeliveryOrder?) {
        val sortChanged = viewModel.sortChanged
        val pickupConfirmed = viewModel.pickupConfirmed
        val signatureRequired = viewModel.signatureRequired
        // A null order gives a null status, which counts as not PENDING, so a cleared selection
        // also emits pickup events and sets photoRequired.
        val status = if (order != null) order.status else null
        if (status != DeliveryOrderStatus.PENDING) {
            viewModel.pickupEvents.emit(Unit)
        }
        viewModel.photoRequired.set(
            (if (order != null) order.status else null) != DeliveryOrderStatus.PENDING
        )
        viewModel.dropOffChanged.set(
            (if (order != null) order.status else null) == DeliveryOrderStatus.COMPLETED &&
                (if (order != null) order.epodPhoto else null) != null
        )
        viewModel.paused = (if (order != null) order.needDropOffCode else null) == true
        val uuid = (if (order != null) order.uuid else null) ?: ""
        // The lookup uses an empty uuid when there is no order; a null needDropOffCode leaves
        // paused false.
        viewModel.initialized = (viewModel.deliveryOrderRepository.getOrderDropOffCode(uuid) != null)
        when (if (order != null) order.status else null) {
            DeliveryOrderStatus.ACCEPTED -> {
                signatureRequired.set(true)
                pickupConfirmed.set(false)
                sortChanged.set(false)
            }
            DeliveryOrderStatus.PICKED_UP -> {
                signatureRequired.set(false)
                // For example, needDropOffCode true with no stored code gives paused true and
                // initialized false, so busy is set and pickupConfirmed is left unchanged.
                if (viewModel.paused && !viewModel.initialized) {
                    viewModel.busy.set(true)
                } else {
                    pickupConfirmed.set(true)
                }
                sortChanged.set(false)
            }
            DeliveryOrderStatus.COMPLETED -> {
                signatureRequired.set(false)
                pickupConfirmed.set(true)
                sortChanged.set(false)
            }
            DeliveryOrderStatus.DELIVERED -> {
                signatureRequired.set(false)
                // Pickup is confirmed only while epodPhoto is null.
                pickupConfirmed.set(!((if (order != null) order.epodPhoto else null) != null))
                sortChanged.set(false)
            }
            DeliveryOrderStatus.RETURNED -> {
                signatureRequired.set(false)
                pickupConfirmed.set(false)
                viewModel.photoEvents.emit(order)
                sortChanged.set(true)
            }
            else -> {}
        }
        val titleResId = viewModel.titleResId
        // The title is left unchanged when no order is selected.
        order?.let {
            if (it.helpBuyType != null) {
                titleResId.set(R.string.delivery_order_buy_items)
            } else {
                titleResId.set(R.string.delivery_order)
            }
        }
    }
}
