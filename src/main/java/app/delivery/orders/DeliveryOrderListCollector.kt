/*
 * Routes each event to one branch chosen by the kind number fixed at construction. The branch
 * casts the event to the type it expects, so a wrong-typed event throws ClassCastException. It
 * then updates the view model's order map, observable flags, error state or event flows. Branches
 * that change ordersById do so before calling loadIfEligible(false), so any load sees the updated
 * map. The status branch also keeps wasLoaded between calls: paused, offline and unverified states
 * set it true, and an online reload clears it.
 */
package app.delivery.orders

import app.binding.OrderPickedMessage
import app.location.LocationUtil
import driver.pusher.PusherConnector2
import featureflag.FlagWithConfig
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import hk.zenrotec.gogodriver.landing.order.pusher.DeliveryOrderStatusUpdate
import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryOrderListCollector(
    private val viewModel: DeliveryOrderListViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(event: Any?) {
        when (kind) {
            0 -> {
                if ((event as DriverStatus) == DriverStatus.ONLINE) {
                    viewModel.filterAndSortOrders()
                }
            }
            1 -> (event as DeliveryOrderStatusUpdate).let { update ->
                if (update.status != DeliveryOrderStatus.PENDING) {
                    // Load runs only when remove finds the id, so updates for orders not in the
                    // map are ignored.
                    viewModel.ordersById.remove(update.id)?.let {
                        viewModel.loadIfEligible(false)
                    }
                }
            }
            2 -> {
                (event as DeliveryOrder).let { order ->
                    val filters = viewModel.driverRepository.filterOptionFlow.value
                    if (filters.orderType == 2 && order.status == DeliveryOrderStatus.PENDING) {
                        // put returns null only for a new id, so a repeated push of the same
                        // pending order replaces the entry without another load.
                        if (viewModel.ordersById.put(order.id, order) == null) {
                            viewModel.loadIfEligible(false)
                        }
                    }
                }
            }
            // A null event is skipped; unlike kind 1, a non-pending order's id is removed and the
            // load runs whether or not the id was in the map.
            3 -> {
                (event as DeliveryOrder?)?.takeIf { order -> !order.isStatusPending() }
                    ?.let { it.id }
                    ?.also { viewModel.ordersById.remove(it) }
                    ?.also { viewModel.loadIfEligible(false) }
            }
            4 -> {
                viewModel.refreshEvents.emit((event as DriverStatus) == DriverStatus.ONLINE)
            }
            5 -> {
                if ((event as DriverStatus) == DriverStatus.OFFLINE) {
                    viewModel.errorState.set(2)
                }
            }
            6 -> {
                // A null flag or one that is not on both give false, which also holds for kinds 7
                // and 8.
                viewModel.isLoading.set((event as FlagWithConfig?)?.isOn() == true)
            }
            7 -> {
                viewModel.isEmpty.set((event as FlagWithConfig?)?.isOn() == true)
            }
            8 -> {
                viewModel.isFiltering.set((event as FlagWithConfig?)?.isOn() == true)
            }
            9 -> handleStatusAndLocation(event as DriverStatusChange)
            10 -> (event as OrderPickedMessage).let { message ->
                if (message.success && message.removeOrder) {
                    viewModel.loadIfEligible(false)
                }
            }
            else -> {
                // The cast only checks the event type; the event itself is not used.
                event as DeliveryOrder
                viewModel.applyFilters(viewModel.filters, false)
            }
        }
    }

    private suspend fun handleStatusAndLocation(statusChange: DriverStatusChange) {
        try {
            val driver = CurrentDriver.driver
            // A null current driver counts as verified.
            val isVerifiedAccount = driver == null || driver.verified
            if (isVerifiedAccount) {
                val (status, isPaused) = statusChange
                // When the change is paused, that branch is taken even if the status is ONLINE or
                // OFFLINE; a non-paused status other than ONLINE or OFFLINE changes nothing.
                if (status == DriverStatus.ONLINE && !isPaused) {
                    // Without a prior paused, offline or unverified change, this returns before
                    // fetching location or reloading.
                    if (!viewModel.wasLoaded) {
                        viewModel.wasLoaded = false
                        return
                    }

                    (viewModel.locationUtil as LocationUtil).getCurrentLocation()?.let { location ->
                        viewModel.driverRepository.updateDriverLocation(location)
                    }
                    viewModel.reloadOrders(false)
                    viewModel.wasLoaded = false
                } else if (isPaused) {
                    viewModel.errorState.set(7)
                    viewModel.wasLoaded = true
                } else if (status == DriverStatus.OFFLINE) {
                    viewModel.errorState.set(2)
                    (viewModel.pusher as PusherConnector2).unsubscribeDeliveryOrders()
                    viewModel.wasLoaded = true
                }
            } else {
                viewModel.errorState.set(13)
                viewModel.wasLoaded = true
            }
        } catch (exc: Exception) {
            viewModel.handleNetworkError(exc)
            viewModel.reportUnlessExpired(exc)
        }
    }
}
