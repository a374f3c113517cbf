/*
 * Routes values from many flows into OrderListViewModel through one FlowCollector class, where
 * kind, fixed at construction, picks the branch and the type of value expected. Kinds 1 to 7 turn
 * a feature flag into an observable boolean, 0 and 8 react to driver status, 9 and 10 handle a
 * picked order and the active request row, 11 merges pending orders, and 12 and above update
 * orders. Each emit only writes view model state or emits into its flows. Kinds that hard-cast
 * throw on a value of the wrong type.
 */
package app.driver.coroutines

import app.binding.OrderPickedMessage
import app.order.item.WaypointViewWrapper
import app.binding.OrderItemViewModel as SimpleOrderItem
import featureflag.FlagWithConfig
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.landing.order.pusher.OrderStatusUpdate
import kotlinx.coroutines.flow.FlowCollector
import app.order.item.OrderRequestItemViewModel as OrderItemViewModel

/**
 * Forwards the collected values to the view model; [kind] selects which value is expected.
 */
class DriverStateCollector(
    private val viewModel: OrderListViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Hard cast: a null or non-DriverStatus value throws here, as it does in kinds 8,
                // 9, 12 and above.
                val status = value as DriverStatus
                // Reset is pending when offline, or whenever the network component reports
                // offline, whatever the status.
                viewModel.isPendingReset = status == DriverStatus.OFFLINE ||
                    viewModel.networkStateComponent.getObservableState().get()
                // Only OFFLINE writes statusCode; any other status leaves its last value in place.
                if (status == DriverStatus.OFFLINE) {
                    viewModel.statusCode.set(2)
                }
            }
            1 -> {
                // Kinds 1 to 7 use a safe cast, so null or a non-flag value yields false
                // (null?.isOn() == true is null == true, which is false).
                viewModel.isPickupWarning.set((value as? FlagWithConfig)?.isOn() == true)
            }
            2 -> {
                viewModel.isImmediateEnabled.set((value as? FlagWithConfig)?.isOn() == true)
            }
            3 -> {
                viewModel.isBookingEnabled.set((value as? FlagWithConfig)?.isOn() == true)
            }
            4 -> {
                viewModel.isSearching.set((value as? FlagWithConfig)?.isOn() == true)
            }
            5 -> {
                viewModel.isHourlyEnabled.set((value as? FlagWithConfig)?.isOn() == true)
            }
            6 -> {
                viewModel.isBankAccountRequired.set((value as? FlagWithConfig)?.isOn() == true)
            }
            7 -> {
                viewModel.isSortingEnabled.set((value as? FlagWithConfig)?.isOn() == true)
            }
            8 -> {
                // ONLINE emits true and every other status emits false; OrderFilterObserver
                // collects orderListFlow into SwipeRefreshBinder.
                viewModel.orderListFlow.emit((value as DriverStatus) == DriverStatus.ONLINE)
            }
            9 -> {
                releaseOrderRequest(value as OrderPickedMessage)
            }
            10 -> {
                // Null (no active request: the flow's start, a released or cleared order) is handed on too.
                val newRequest = value as OrderItemViewModel?
                viewModel.activeRequest?.let { request ->
                    when (request) {
                        is OrderItemViewModel -> {
                            // The OrderItemViewModel alias here is OrderRequestItemViewModel. The
                            // previous row goes back to idle: not submitting, collapsed, and its
                            // route summary truncated, while a null summary stays null.
                            request.isSubmitting.set(false)
                            request.isExpanded.set(false)
                            request.routeSummary.set(
                                request.routeSummary.get()?.let { WaypointViewWrapper.copyWithTruncate(it, true) }
                            )
                        }
                        is SimpleOrderItem -> {
                            // SimpleOrderItem, app.binding's OrderItemViewModel, only has
                            // submitting cleared; an active request of any other type is left
                            // untouched.
                            request.isSubmitting.set(false)
                        }
                    }
                }
                // Replacing only after the reset means re-emitting the same row collapses it and
                // truncates its route, then expands it again.
                viewModel.activeRequest = newRequest
                // The active row is the expanded one (its pick button shows: the row bindings read isExpanded).
                newRequest?.isExpanded?.set(true)
            }
            11 -> {
                // The value is ignored; merging happens when immediate orders are allowed or
                // currentAnchor is anything but 100.
                if (viewModel.isImmediateAllowed.get() || viewModel.currentAnchor.get() != 100) {
                    viewModel.mergePendingOrders()
                }
            }
            12 -> {
                val request = value as OrderRequest
                viewModel.onOrderUpdated(request)
            }
            else -> {
                val update = value as OrderStatusUpdate
                // An update whose id is not in pendingOrders is dropped; otherwise the stored
                // request is copied with only its status changed and handled like kind 12.
                viewModel.pendingOrders[update.id]?.let { request ->
                    viewModel.onOrderUpdated(request.copy(status = update.status))
                }
            }
        }
    }

    /**
     * Acts only when the pick both succeeded and asked for removal; a failed pick, or one that
     * keeps the order, changes nothing. Then null goes to activeOrderFlow, the order leaves
     * pendingOrders by id, and a non-forced refresh is scheduled.
     */
    suspend fun releaseOrderRequest(message: OrderPickedMessage) {
        if (message.success && message.removeOrder) {
            viewModel.activeOrderFlow.emit(null)
            viewModel.pendingOrders.remove(message.order.id)
            viewModel.scheduleOrderRefresh(force = false)
        }
    }
}
