package driver.pusher

import analytics.OrderAnalyticsTracker
import app.log2.Logger2
import app.settings.AppConfig
import app.util4.StateLock
import com.pusher.client.Pusher
import com.pusher.client.connection.ConnectionState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.landing.order.pusher.DeliveryOrderStatusUpdate
import hk.zenrotec.gogodriver.landing.order.pusher.OrderAutoPickedUpdate
import hk.zenrotec.gogodriver.landing.order.pusher.OrderMatchingFailed
import hk.zenrotec.gogodriver.landing.order.pusher.OrderParticipationUpdate
import hk.zenrotec.gogodriver.landing.order.pusher.OrderStatusUpdate
import hk.zenrotec.gogodriver.landing.order.pusher.PaymentSettledUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentSkipListSet

/**
 * PusherConnector2
 *
 * @param driverRepository2 repository
 * @param settings app config
 * @param pusher Pusher client
 * @param moshi moshi json parser
 */
class PusherConnector2(
    val driverRepository2: DriverRepository2,
    settings: AppConfig,
    val pusher: Pusher,
    moshi: Moshi,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
    val scope: CoroutineScope
) : PusherConnector {

    /**
     * Each adapter is built once here and reused for every incoming event of its type, so Moshi's
     * reflection lookup is not repeated per message.
     */
    val orderRequestAdapter: JsonAdapter<OrderRequest> = moshi.adapter(OrderRequest::class.java)
    val orderStatusUpdateAdapter: JsonAdapter<OrderStatusUpdate> = moshi.adapter(OrderStatusUpdate::class.java)
    val deliveryOrderAdapter: JsonAdapter<DeliveryOrder> = moshi.adapter(DeliveryOrder::class.java)
    val deliveryOrderStatusUpdateAdapter: JsonAdapter<DeliveryOrderStatusUpdate> = moshi.adapter(DeliveryOrderStatusUpdate::class.java)
    val paymentSettledUpdateAdapter: JsonAdapter<PaymentSettledUpdate> = moshi.adapter(PaymentSettledUpdate::class.java)
    val orderAutoPickedUpdateAdapter: JsonAdapter<OrderAutoPickedUpdate> = moshi.adapter(OrderAutoPickedUpdate::class.java)
    val orderParticipationUpdateAdapter: JsonAdapter<OrderParticipationUpdate> = moshi.adapter(OrderParticipationUpdate::class.java)
    val orderMatchingFailedAdapter: JsonAdapter<OrderMatchingFailed> = moshi.adapter(OrderMatchingFailed::class.java)

    /** Whether the Pusher connection is connected now. */
    val isOnline: Boolean
        get() = pusher.connection.state == ConnectionState.CONNECTED

    /**
     * With no replay and one extra slot under DROP_OLDEST, tryEmit never fails or suspends: a slow
     * collector sees only the newest value, and a collector that starts later gets nothing already
     * sent.
     */
    val orderRequestUpdates = MutableSharedFlow<OrderRequest>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val orderStatusUpdates = MutableSharedFlow<OrderStatusUpdate>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val deliveryOrderUpdates = MutableSharedFlow<DeliveryOrder>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val deliveryStatusUpdates = MutableSharedFlow<DeliveryOrderStatusUpdate>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * replay = 1 keeps the last value, so a collector that starts after the event still receives
     * it once on subscription. Each new emit replaces the older value.
     */
    val paymentSettledUpdates = MutableSharedFlow<PaymentSettledUpdate>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val orderAutoPickedUpdates = MutableSharedFlow<OrderAutoPickedUpdate>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val orderParticipationUpdates = MutableSharedFlow<OrderParticipationUpdate>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val orderMatchingFailedUpdates = MutableSharedFlow<OrderMatchingFailed>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val driverModeUpdates = MutableSharedFlow<OrderAutoPickedUpdate>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val driverOrderRequestUpdates = MutableSharedFlow<OrderRequest>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val orderAssignedUpdates = MutableSharedFlow<OrderParticipationUpdate>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    var listening = false
    var paused = false
    /**
     * Holds the exact list last passed to subscribeOrderRequests, duplicates included, while
     * subscribedOrderChannels holds the de-duplicated set.
     */
    var channels: List<String>? = null
    val stateLock = StateLock()

    /**
     * Skip-list sets are sorted, hold no duplicates and iterate without
     * ConcurrentModificationException, so a clear() after a forEach cannot break an iteration
     * running on another thread.
     */
    val subscribedOrderChannels = ConcurrentSkipListSet<String>()
    val deliveryOrderChannels = ConcurrentSkipListSet<String>()
    val driverOrderRequestChannels = ConcurrentSkipListSet<String>()


    /**
     * Handlers are kept in fields because Pusher's unbind removes a listener by the same object
     * that was bound. A fresh instance passed to unbind would leave the bound one in place.
     */
    val orderAutoPickedCallback = PusherEventHandler(this, 0)
    val driverModeFlow = MutableSharedFlow<OrderAutoPickedUpdate>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val orderAssignedCallback = PusherEventHandler(this, 1)
    val participationCallback = PusherEventHandler(this, 2)
    val matchingFailedCallback = PusherEventHandler(this, 3)
    val orderAssignedFlow = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun connect() {
        // Passing ConnectionState.ALL makes the listener hear every state change, not just a
        // chosen few.
        pusher.connect(ConnectionListener(this, 0), ConnectionState.ALL)
        val logger = Logger2.instance
        // With no logger, strictMode decides between throwing and silently skipping the log line;
        // this pattern repeats in most methods below.
        if (logger == null) {
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.log(TAG, "CONNECT")
        }
        // The collector runs in the injected scope, so it lives only as long as that scope.
        scope.launch(block = DriverStatusCollector(this))

    }

    fun disconnect() {
        val logger = Logger2.instance
        // With no logger and strictMode set, this throws before any unsubscribe runs, so every
        // channel stays subscribed.
        if (logger == null) {
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.log(TAG, "DISCONNECT")
        }
        // Subscriptions are dropped before the socket closes. The final disconnect is skipped when
        // the connection is already DISCONNECTING or DISCONNECTED, so a second call does not
        // disconnect again.
        unsubscribeOrderRequests()
        unsubscribeDeliveryOrders()
        unsubscribeDriverOrderRequests()
        unbindTellaTecUpdates()
        if (pusher.connection.state != ConnectionState.DISCONNECTING && pusher.connection.state != ConnectionState.DISCONNECTED) {
            pusher.disconnect()
        }
    }

    @Synchronized
    fun bindDrivingModeUpdates() {
        // Nothing happens when there is no current driver. The safe calls also skip binding when
        // getChannel returns null, and this method subscribes nothing, so it takes effect only
        // once the driver channel has been subscribed.
        CurrentDriver.getDriver()?.let {
            val channel = driverChannelName(it.id)
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.log(TAG, "BIND listenForDrivingModeUpdate $channel")
            }
            pusher.getChannel(channel)?.bind("order_auto_picked", orderAutoPickedCallback)
            pusher.getChannel(channel)?.bind("notify_order_participation", participationCallback)
            pusher.getChannel(channel)?.bind("notify_order_matching_failed", matchingFailedCallback)
        }
    }



    fun bindTellaTecUpdates() {
        // Binds the same participation and matching-failed handler objects as
        // bindDrivingModeUpdates, so either unbind method can remove them. Unlike that method it
        // logs nothing and is not synchronized.
        CurrentDriver.getDriver()?.let {
            val channel = driverChannelName(it.id)
            pusher.getChannel(channel)?.bind("order_assigned", orderAssignedCallback)
            pusher.getChannel(channel)?.bind("notify_order_participation", participationCallback)
            pusher.getChannel(channel)?.bind("notify_order_matching_failed", matchingFailedCallback)
        }
    }

    @Synchronized
    fun subscribeOrderRequests(channels: List<String>) {
        (subscribedOrderChannels - channels).forEach { channel ->
            val logger = Logger2.instance
            // If strict mode throws here, channels already unsubscribed stay in
            // subscribedOrderChannels, because the set is rewritten only at the end of the method.
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.log(TAG, "-- UNSUBSCRIBE listenForOrderRequestUpdate $channel")
            }
            pusher.unsubscribe(channel)
        }
        (channels - subscribedOrderChannels).distinct().forEach { channel ->
            Logger2.instance?.log(TAG, "-- SUBSCRIBE listenForOrderRequestUpdate $channel")
            pusher.subscribe(channel)
            Logger2.instance?.log(TAG, "-- BIND channel=$channel")
            // These handler instances are not stored anywhere, so they are released by
            // unsubscribing the channel, never through unbind.
            pusher.getChannel(channel)?.bind("order_request_updated", PusherEventHandler(this, 7))
            pusher.getChannel(channel).bind(
                "order_status_updated", PusherEventHandler(this, 8))
        }
        // The set is replaced rather than merged, so after the example above it holds {b, c},
        // matching the requested channels.
        subscribedOrderChannels.clear()
        subscribedOrderChannels.addAll(channels)
        this.channels = channels
    }

    @Synchronized
    fun unsubscribeOrderRequests() {
        // Clearing happens only after every channel has been unsubscribed. An empty set makes this
        // a no-op.
        subscribedOrderChannels.forEach { channel ->
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.log(TAG, "UNSUBSCRIBE OrderRequestUpdate $channel")
            }
            pusher.unsubscribe(channel)
        }
        subscribedOrderChannels.clear()
    }

    @Synchronized
    fun unsubscribeDeliveryOrders() {
        // Follows the same unsubscribe-then-clear order as unsubscribeOrderRequests, under the
        // same instance lock.
        deliveryOrderChannels.forEach { channel ->
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.log(TAG, "UNSUBSCRIBE unlistenForDeliveryOrderUpdate $channel")
            }
            pusher.unsubscribe(channel)
        }
        deliveryOrderChannels.clear()
    }

    fun unsubscribeDriverOrderRequests() {
        // This method is not @Synchronized, so it can run alongside the synchronized methods. The
        // concurrent set keeps the iteration from throwing, but a channel added during the loop
        // may be cleared without being unsubscribed.
        driverOrderRequestChannels.forEach { channel ->
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.log(TAG, "UNSUBSCRIBE DriverOrderRequestUpdate $channel")
            }
            pusher.unsubscribe(channel)
        }
        driverOrderRequestChannels.clear()
    }


    fun unbindDrivingModeUpdates() {
        CurrentDriver.getDriver()?.let {
            val channel = driverChannelName(it.id)
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.log(TAG, "UNBIND unlistenForDrivingModeUpdate $channel")
            }
            // Unbinding uses the stored handler objects, which is what lets Pusher match and
            // remove them. A missing channel or driver makes each step a no-op.
            pusher.getChannel(channel)?.unbind("order_auto_picked", orderAutoPickedCallback)
            pusher.getChannel(channel)?.unbind("notify_order_participation", participationCallback)
            pusher.getChannel(channel)?.unbind("notify_order_matching_failed", matchingFailedCallback)
        }
    }

    fun unbindTellaTecUpdates() {
        CurrentDriver.getDriver()?.let {
            val channel = driverChannelName(it.id)
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.log(TAG, "UNBIND unlistenForTellaTecModeUpdate $channel")
            }
            // Unbinds participation and matching-failed, which the driving-mode binding also uses,
            // so after this those two events stop reaching their handlers whichever bind method
            // set them up.
            pusher.getChannel(channel)?.unbind("order_assigned", orderAssignedCallback)
            pusher.getChannel(channel)?.unbind("notify_order_participation", participationCallback)
            pusher.getChannel(channel)?.unbind("notify_order_matching_failed", matchingFailedCallback)
        }
    }

    companion object {
        const val TAG = "PusherConnector"

        @JvmStatic
        fun driverChannelName(id: Int): String {
            return "driver-$id"
        }
    }
}
