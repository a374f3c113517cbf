package app.delivery

import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker
import analytics.WaypointType
import androidx.databinding.ObservableInt
import app.order.history.CallbackDispatcher
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderRole
import org.json.JSONObject

/**
 * ViewModel for the delivery order action panel (navigate, show-self-on-map).
 * Emits navigation address strings and analytics events in response to user actions.
 * Also tracks the current waypoint type (pick-up vs. drop-off) as an [ObservableInt].
 */
class DeliveryOrderActionViewModel(
    val orderRepository: DeliveryOrderRepository,
    val schedulerProvider: SchedulerProvider,
    exceptionHandler: ChatErrorHandler,
    val analyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {

    /**
     * This is only a flag: dispose() sets it and isDisposed() reports it. Nothing else is released
     * here.
     */
    var disposed: Boolean = false

    // The selected waypoint tab: 0 selects the pick-up waypoint, any other value the drop-off
    // waypoint. selectedTabSubject emits each newly selected tab.
    val selectedTab = ObservableInt(0)
    val selectedTabSubject: PublishSubject<Int> = PublishSubject.create()

    val actionEvent: PublishSubject<Any> = PublishSubject.create()

    // emits true when the driver's own position should be shown on the map
    val showSelfOnMap: PublishSubject<Boolean> = PublishSubject.create()

    // emits the address string used for navigation
    val addressString: PublishSubject<String> = PublishSubject.create()

    val indexedAction = CallbackDispatcher(this, 23)

    override fun dispose() {
        disposed = true
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    // navigates driver to drop-off location
    fun navigateToDropOff() {
        val order = orderRepository.selectedOrder.value as? DeliveryOrder
        // With no selected order, the address and coordinates passed in are null. If no URI
        // results, nothing is emitted, but the analytics event below is still tracked.
        val geoUri = MiscUtils.geoUri(
            order?.recipient?.address,
            order?.recipient?.lat,
            order?.recipient?.lon
        )
        if (geoUri != null) {
            addressString.onNext(geoUri)
        }
        // This cast throws if the connector is not an AnalyticsTracker. registerSuperProperties()
        // runs before every track call.
        val tracker = analyticsConnector as AnalyticsTracker
        tracker.registerSuperProperties()
        val properties = JSONObject()
        // This is always "dropoff", whatever selectedTab holds, unlike showSelfOnMap.
        properties.put("waypoint_type", "dropoff")
        tracker.dataAnalytics.trackEvent("navigate_on_map", properties)
    }

    // signals UI to show current driver position on map
    fun showSelfOnMap() {
        showSelfOnMap.onNext(true)
        // The reported waypoint reflects selectedTab at the moment of the call.
        val waypointType = if (selectedTab.get() == 0) {
            WaypointType.PICKUP
        } else {
            WaypointType.DROPOFF
        }
        val tracker = analyticsConnector as AnalyticsTracker
        tracker.registerSuperProperties()
        val properties = JSONObject()
        properties.put("waypoint_type", waypointType.text)
        tracker.dataAnalytics.trackEvent("show_self_on_map", properties)
    }

    // navigates driver to pickup location
    fun navigateToPickup() {
        val order = orderRepository.selectedOrder.value as? DeliveryOrder
        val geoUri = MiscUtils.geoUri(
            order?.shipper?.address,
            order?.shipper?.lat,
            order?.shipper?.lon
        )
        // As with the drop-off, a null URI only skips the emission and the event is still tracked.
        if (geoUri != null) {
            addressString.onNext(geoUri)
        }
        val tracker = analyticsConnector as AnalyticsTracker
        tracker.registerSuperProperties()
        val properties = JSONObject()
        // This is always "pickup", independent of selectedTab.
        properties.put("waypoint_type", "pickup")
        tracker.dataAnalytics.trackEvent("navigate_on_map", properties)
    }

    /** A waypoint's position on the map. */
    data class MapPoint(val lat: Double, val lng: Double)

    /**
     * The waypoint tab the map shows (0 pick-up, 1 drop-off), which DeliveryOrderMapFragment sets
     * when it opens: it becomes [selectedTab] and goes out on [selectedTabSubject].
     */
    val waypointState: Consumer<Int> = Consumer { tab ->
        selectedTab.set(tab)
        selectedTabSubject.onNext(tab)
    }

    /**
     * What the map screen does after a map callback: [MAP_CALLBACK_STATUS_CHANGE] and
     * [MAP_CALLBACK_DELIVERED] return to the pending list, [MAP_CALLBACK_PROOF] opens the proof of
     * delivery.
     */
    val actionSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * The selected order's drop-off and pick-up positions (in that order) each time the driver asks
     * to be shown on the map; nothing goes out while an order or a position is missing.
     */
    val showSelfSubject: Observable<Pair<MapPoint, MapPoint>> = showSelfOnMap
        .filter { it }
        .flatMap {
            val order = orderRepository.selectedOrder.value
            val dropOff = order?.recipient?.let { role -> if (role.lat != null && role.lon != null) MapPoint(role.lat, role.lon) else null }
            val pickUp = order?.shipper?.let { role -> if (role.lat != null && role.lon != null) MapPoint(role.lat, role.lon) else null }
            if (dropOff != null && pickUp != null) Observable.just(dropOff to pickUp) else Observable.empty<Pair<MapPoint, MapPoint>>()
        }

    /**
     * The selected order's drop-off and pick-up waypoints (in that order) each time the shown
     * waypoint tab changes; the map titles itself with the shown one's address.
     */
    val addressSubject: Observable<Pair<DeliveryOrderRole, DeliveryOrderRole>> = selectedTabSubject
        .flatMap {
            val order = orderRepository.selectedOrder.value
            if (order != null) Observable.just(order.recipient to order.shipper) else Observable.empty<Pair<DeliveryOrderRole, DeliveryOrderRole>>()
        }

    companion object {
        const val MAP_CALLBACK_STATUS_CHANGE = 0
        const val MAP_CALLBACK_DELIVERED = 1
        const val MAP_CALLBACK_PROOF = 2
    }
}
