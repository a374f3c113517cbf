/*
 * Routes Pusher subscription events to the connector's flows, based on an integer kind fixed when
 * the handler is built. For most kinds it logs the event, parses the JSON data with the connector
 * adapter for that kind, and launches a coroutine on the connector's scope to emit the result on
 * the matching flow. A payload that parses to null ends handling silently. Kinds 7 and 8 also drop
 * updates that are not newer than the last time stored for the same id in connector.stateLock.
 * Logging comes before parsing, so a strict-mode logging failure stops the event before any parse.
 */
package driver.pusher

import analytics.AnalyticsTracker
import app.log2.Logger2
import kotlinx.coroutines.launch
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import org.json.JSONObject

/**
 * Each instance serves one event kind, so it should be bound only to events whose payload fits the
 * adapter that kind selects.
 */
class PusherEventHandler(
    private val connector: PusherConnector2,
    private val type: Int
) : SubscriptionEventListener {
    /**
     * onEvent is not a suspending function, so every emit is handed to connector.scope through
     * launch. The method returns before any collector sees the value.
     */
    override fun onEvent(pusherEvent: PusherEvent) {
        when (type) {
            // Kind 0 is the only kind that sends one parsed update to two places:
            // driverModeUpdates here, and the emitter launched below.
            0 -> {
                val jobData = pusherEvent.data
                val message = "EVENT [drivingModeUpdate] channel=${pusherEvent.channelName} event=${pusherEvent.eventName} data=${jobData} userId=${pusherEvent.userId}"
                val logger = Logger2.instance
                // If no logger is set up and strict mode is on, this throws before parsing, and
                // the event is lost. Without strict mode, only the log line is skipped.
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.v("PusherConnector", message)
                }
                // If fromJson returns null, onEvent exits with nothing emitted and nothing logged
                // about the failure.
                val orderAutoPickedUpdate = connector.orderAutoPickedUpdateAdapter.fromJson(jobData)
                orderAutoPickedUpdate ?: return
                // The two launches are separate coroutines, so this code does not fix the order in
                // which their emissions reach collectors.
                connector.scope.launch {
                    connector.driverModeUpdates.emit(orderAutoPickedUpdate)
                }
                // The same update goes to driverModeFlow, which the landing screen collects
                // (LandingEventCollector kind 10: opens the order picked for this driver).
                connector.scope.launch(block = OrderAutoPickedEmitter(connector, orderAutoPickedUpdate))
            }
            // Kind 1 does no logging. It uses the same adapter as kind 0 but feeds only
            // orderAutoPickedUpdates.
            1 -> {
                val jobData = pusherEvent.data
                val orderAutoPickedUpdate = connector.orderAutoPickedUpdateAdapter.fromJson(jobData)
                orderAutoPickedUpdate ?: return
                connector.scope.launch {
                    connector.orderAutoPickedUpdates.emit(orderAutoPickedUpdate)
                }
            }
            2 -> {
                val jobData = pusherEvent.data
                val message = "EVENT [orderParticipationUpdate] channel=${pusherEvent.channelName} event=${pusherEvent.eventName} data=${jobData} userId=${pusherEvent.userId}"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.v("PusherConnector", message)
                }
                // The elvis return ends onEvent here, so neither of the two launches below runs
                // for an unparseable payload.
                val jobEvent = connector.orderParticipationUpdateAdapter.fromJson(jobData) ?: return
                connector.scope.launch {
                    connector.orderParticipationUpdates.emit(jobEvent)
                }
                // The update also goes to orderAssignedUpdates, on which the landing screen refetches
                // the driver status.
                connector.scope.launch(block = OrderParticipationEmitter(connector, jobEvent))
            }
            // Kind 3 goes to one flow only. A null parse is dropped in the same way as the other
            // kinds.
            3 -> {
                val jobData = pusherEvent.data
                val message = "EVENT [orderMatchingFailed] channel=${pusherEvent.channelName} event=${pusherEvent.eventName} data=${jobData} userId=${pusherEvent.userId}"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.v("PusherConnector", message)
                }
                val orderMatchingFailed = connector.orderMatchingFailedAdapter.fromJson(jobData) ?: return
                connector.scope.launch {
                    connector.orderMatchingFailedUpdates.emit(orderMatchingFailed)
                }
            }
            4 -> {
                val jobData = pusherEvent.data
                val message = "DELIVERY_ORDER_STATUS_UPDATED_EVENT channel=${pusherEvent.channelName} event=${pusherEvent.eventName} data=${jobData} userId=${pusherEvent.userId}"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.v("PusherConnector", message)
                }
                val deliveryOrderStatusUpdate = connector.deliveryOrderStatusUpdateAdapter.fromJson(jobData)
                deliveryOrderStatusUpdate ?: return
                connector.scope.launch {
                    connector.deliveryStatusUpdates.emit(deliveryOrderStatusUpdate)
                }
            }
            5 -> {
                val jobData = pusherEvent.data
                val message = "DELIVERY_ORDER_CREATED_EVENT channel=${pusherEvent.channelName} event=${pusherEvent.eventName} data=${jobData} userId=${pusherEvent.userId}"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.v("PusherConnector", message)
                }
                // Types 5, 6 and the else branch share this adapter and the delivery order flow.
                val deliveryOrder = connector.deliveryOrderAdapter.fromJson(jobData) ?: return
                connector.scope.launch {
                    connector.deliveryOrderUpdates.emit(deliveryOrder)
                }
            }
            // Kind 6 differs from kind 5 only in the text it logs.
            6 -> {
                val jobData = pusherEvent.data
                val message = "EVENT channel=${pusherEvent.channelName} event=${pusherEvent.eventName} data=${jobData} userId=${pusherEvent.userId}"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.v("PusherConnector", message)
                }
                val deliveryOrder = connector.deliveryOrderAdapter.fromJson(jobData) ?: return
                connector.scope.launch {
                    connector.deliveryOrderUpdates.emit(deliveryOrder)
                }
            }
            7 -> {
                val jobData = pusherEvent.data
                val message = "ORDER_REQUEST_UPDATED_EVENT channel=${pusherEvent.channelName} event=${pusherEvent.eventName} data=${jobData} userId=${pusherEvent.userId}}"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.v("PusherConnector", message)
                }
                // The try covers parsing, the timestamp check and the launch call. It does not
                // cover the emit itself, which runs later inside the launched coroutine.
                try {
                    val orderRequest = connector.orderRequestAdapter.fromJson(jobData)
                    orderRequest?.let {
                        // Only newer updates than the last one seen for this id are forwarded
                        val updateAt = connector.stateLock[orderRequest.id]
                        // Elvis binds tighter than "<". With no stored time, -1 < 0 lets the
                        // update through. Otherwise it passes only when the stored time compares
                        // below the new one. For times ordered like numbers, stored 5 with
                        // incoming 7 is forwarded, while incoming 5 again gives 0 and is dropped.
                        if (updateAt?.compareTo(orderRequest.updatedAt)?: -1 < 0) {
                            // The new time is stored before the emit runs. A repeat of the same
                            // event that arrives right after is therefore dropped even if this
                            // emit has not happened yet.
                            connector.stateLock[orderRequest.id] = orderRequest.updatedAt
                            connector.scope.launch {
                                connector.orderRequestUpdates.emit(orderRequest)
                            }
                        }
                    }
                } catch (e: Exception) {
                    val data = jobData!!
                    val errorMessage = e.toString()
                    // The cast requires the connector's dataAnalyticsConnector to be an
                    // AnalyticsTracker. Super properties are registered again before each error
                    // event is tracked.
                    val tracker = connector.dataAnalyticsConnector as AnalyticsTracker
                    tracker.registerSuperProperties()
                    tracker.dataAnalytics.trackEvent("order_request_update_error", JSONObject().apply {
                        put("pusher_data", data)
                        put("error_message", errorMessage)
                    })
                }
            }
            // Kind 8 uses the same stateLock map as kind 7. An order request and an order status
            // update with equal ids share one last-seen time and can hold each other back.
            8 -> {
                val jobData = pusherEvent.data
                val message = "ORDER_STATUS_UPDATED_EVENT channel=${pusherEvent.channelName} event=${pusherEvent.eventName} data=${jobData} userId=${pusherEvent.userId}"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.v("PusherConnector", message)
                }
                // Unlike kind 7, this parse has no try, so a parse exception propagates out of
                // onEvent.
                val orderStatusUpdate = connector.orderStatusUpdateAdapter.fromJson(jobData)
                orderStatusUpdate?.let {
                    val updateAt = connector.stateLock[orderStatusUpdate.id]
                    // This is the same newer-than-stored rule as kind 7: a missing entry passes,
                    // and an equal or older updatedAt is dropped.
                    if (updateAt?.compareTo(orderStatusUpdate.updatedAt)?: -1 < 0) {
                        connector.stateLock[orderStatusUpdate.id] = orderStatusUpdate.updatedAt
                        connector.scope.launch {
                            connector.orderStatusUpdates.emit(
                                orderStatusUpdate
                            )
                        }
                    }
                }

            }
            else -> {
                // Every other type value is parsed as a delivery order and goes to
                // deliveryOrderUpdates.
                val message = "EVENT channel=${pusherEvent.channelName} event=${pusherEvent.eventName}, data=${pusherEvent.data}, userId=${pusherEvent.userId}"
                val logger = Logger2.instance
                if (logger == null) {
                    if (Logger2.strictMode) {
                        throw IllegalStateException("please init Log module with init(*)")
                    }
                } else {
                    logger.v("PusherConnector", message)
                }
                // This branch reads pusherEvent.data directly instead of a local copy. A null
                // parse returns before any coroutine starts.
                val deliveryOrder = connector.deliveryOrderAdapter.fromJson(pusherEvent.data) ?: return
                connector.scope.launch {
                    connector.deliveryOrderUpdates.emit(deliveryOrder)
                }
            }
        }
    }
}
