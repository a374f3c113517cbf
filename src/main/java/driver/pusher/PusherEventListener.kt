package driver.pusher

import app.log2.Logger2
import kotlinx.coroutines.launch

class PusherEventListener(
    private val connector: PusherConnector2
) : fc.b_2 {
    /**
     * A null event is still logged, with "null" fields, but never emits anything.
     */
    override fun a(
        pusherEvent: fc.a_2?
    ) {
        val eventName = pusherEvent?.c()
        val jobData = pusherEvent?.b()

        val message = "EVENT channel=${pusherEvent?.a()}, event=${eventName}, data=${jobData}, userId=${pusherEvent?.d()}"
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
}
