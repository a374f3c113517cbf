/*
 * Loads the available orders into the view model, retrying failed attempts. Each attempt fetches
 * orders, subscribes the pusher to their channels, fills waypoint locations from regions when the
 * server config enables it, then replaces the order map and emits true. If the last attempt fails,
 * the error is shown and handled and false is emitted; the view model's load state is reset after
 * either outcome.
 */
package app.driver.coroutines

import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig
import kotlinx.coroutines.delay

class AvailableOrdersRefresher(val viewModel: OrderListViewModel) {
    suspend fun refresh() {
        try {
            // Up to 5 attempts, 5 s apart; the last failure is rethrown
            val maxAttempts = 5
            val retryDelayMillis = 5000L
            var attempt = 0
            var done = false
            while (!done && attempt < maxAttempts) {
                try {
                    // Any exception from here on, including the pusher cast, costs one attempt and
                    // leaves the previous orders in the map.
                    val response = this.viewModel.orderRequestRepository.getAvailableOrders()
                    (this.viewModel.pusher as PusherConnector2).subscribeOrderRequests(response.channelIds)
                    val regions = this.viewModel.regionRepository.regions()
                    var serverConfig: ServerConfig = this.viewModel.serverConfigConnector.get()
                    if (serverConfig.distanceToWaypointInOrder.enabled) {
                        for (orderRequest in response.orders) {
                            for (waypoint in orderRequest.waypoints) {
                                waypoint.setLocationFromRegion(regions)
                            }
                        }
                    }
                    // Clearing first makes this a replacement: orders absent from the response are
                    // dropped, and a repeated id keeps its last order.
                    this.viewModel.orders.clear()
                    this.viewModel.orders.putAll(response.orders.map { o -> o.id to o })
                    // The next refresh is scheduled only after a successful load; forced, since the list's state is
                    // still the loading one (8 to 11) that would hold it back.
                    this.viewModel.scheduleOrderRefresh(force = true)
                    this.viewModel.ordersLoadedFlow.emit(true)
                    done = true
                } catch (exception: Exception) {
                    // With four failures, the loop waits 4 × 5 s = 20 s before the fifth try.
                    attempt++
                    if (attempt >= maxAttempts) {
                        throw exception
                    }
                    delay(retryDelayMillis)
                }
            }
        } catch (ex: Exception) {
            OrderListViewModel.showGenericError(this.viewModel, ex)
            OrderListViewModel.handleLoadError(this.viewModel, ex)
            this.viewModel.ordersLoadedFlow.emit(false)
        } finally {
            // Runs after success or final failure, so the pending flag is reset before any next
            // load.
            this.viewModel.isLoadPending = false
            this.viewModel.driverStatusFlow.emit(false)
            this.viewModel.finishOrdersLoad()
        }
    }
}
