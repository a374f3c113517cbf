package driver.pusher

import app.log2.Logger2
import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PusherEvent
import kotlinx.coroutines.launch

class PusherEventListener(
    private val connector: PusherConnector2
) : ChannelEventListener {
    /**
     * A null event is still logged, with "null" fields, but never emits anything.
     */
    override fun onEvent(
        pusherEvent: PusherEvent?
    ) {
        val eventName = pusherEvent?.eventName
        val jobData = pusherEvent?.data

        val message = "EVENT channel=${pusherEvent?.channelName}, event=${eventName}, data=${jobData}, userId=${pusherEvent?.userId}"
        val logger = Logger2.instance
        if (logger == null) {
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.v("PusherConnector", message)
        }

        connector.scope.launch {
            // Only "order_request_updated" with data is parsed as an order request. If it parses
            // to null, the payment check below does not match either, so nothing is emitted.
            val orderRequest = if (eventName == "order_request_updated" && jobData != null) {
                connector.orderRequestAdapter.fromJson(jobData)
            } else null

            if (orderRequest != null) {
                connector.orderRequestUpdates.emit(orderRequest)
                // This listener serves only the driver's own channels (driverOrderRequestChannels), so
                // the request also goes to driverOrderRequestUpdates: the landing screen vibrates on it.
                connector.driverOrderRequestUpdates.emit(orderRequest)
            } else {
                if (eventName == "payment_settled" && jobData != null) {
                    val paymentSettledUpdate = connector.paymentSettledUpdateAdapter.fromJson(jobData)
                    if (paymentSettledUpdate == null) {
                        return@launch
                    } else {
                        // This is a nested launch, so the outer coroutine ends without waiting for
                        // this emit.
                        connector.scope.launch {
                            connector.paymentSettledUpdates.emit(paymentSettledUpdate)
                        }
                    }
                }
            }
        }
    }

    override fun onSubscriptionSucceeded(channelName: String) {
        val logger = Logger2.instance
        if (logger == null) {
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.v("PusherConnector", "SUBSCRIBED channel=$channelName")
        }
        // The driver's channel is subscribed anew on each status change (EmitDispatcher kind 7), and
        // the new channel holds none of the assignment handlers that bindTellaTecUpdates bound on
        // the old one: orderAssignedFlow asks the assignment screen to bind them again.
        connector.scope.launch { DrivingModeEmitter(connector).emit() }
    }
}
