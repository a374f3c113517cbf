/*
 * Loads one order's details, stores it as the selected order and emits it on orderEvents for
 * observers. Cancellation is rethrown; any other failure is sent as an analytics event, passed to
 * the exception handler, and logged when a logger exists.
 */
package app.tellatec

import analytics.AnalyticsTracker
import app.dialog2.ChatErrorHandler
import app.log2.Logger2
import logging.LogWriter
import driver.pusher.PusherConnector2
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun fetchOrderDetails(viewModel: TellaTecViewModel, orderRequestId: String) {
    try {
        // These steps run in order, so if setSelectedOrder throws, nothing is emitted.
        val order = viewModel.orderRequestRepository2.getOrderDetails(orderRequestId)
        viewModel.orderRequestRepository2.setSelectedOrder(order)
        viewModel.orderEvents.emit(order)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported as a fetch error.
        throw e
    } catch (e: Exception) {
        val tracker = viewModel.dataAnalyticsConnector as AnalyticsTracker
        val pusherOnline = (viewModel.pusher as PusherConnector2).isOnline
        val message = e.toString()
        tracker.registerSuperProperties()
        // The event carries the request id, the Pusher connection state read after the failure,
        // and the exception's toString text.
        val properties = JSONObject()
        properties.put("order_request_id", orderRequestId)
        properties.put("pusher_status", if (pusherOnline) "online" else "offline")
        properties.put("error_message", message)
        tracker.dataAnalytics.trackEvent("order_details_error", properties)
        viewModel.exceptionHandler.handleException(e)
        val logMessage = e.toString()
        // Logging is skipped when the log module is not set up, unless it is configured to fail.
        val logger = Logger2.instance
        if (logger == null) {
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            LogWriter.write(logger, "it", logMessage, "TellaTec")
        }
    }
}
