/*
 * Declares order analytics events and gives default implementations that build JSON properties and
 * send them through AnalyticsTracker's dataAnalytics. Each default casts this to AnalyticsTracker
 * and calls registerSuperProperties before tracking. trackOrderConfirmed adds delivery fields from
 * the order and pick-list filters, traffic fields for an OrderRequest, and an optional dev log.
 * The pendingAction overload only forwards to it with a formatted dev log.
 */
package analytics

import hk.zenrotec.gogodriver.data.net.models.KeyValuePair
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import io.reactivex.disposables.Disposable
import app.delivery.PickOrderFilters
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implementers must also provide Disposable's dispose and isDisposed.
 */
interface OrderAnalyticsTracker : Disposable {
    /** An amendment preview or submit of [orderRequest] ("submit_amendment"); AnalyticsTracker sends it. */
    fun trackAmendmentSubmitted(orderRequest: CompleteOrder,
                                selectedAmendments: List<String>,
                                initialFee: Double,
                                requestedFee: Double,
                                originalRequirements: List<String>,
                                updatedRequirements: List<String>,
                                miscellaneous: List<KeyValuePair>,
                                amendmentId: String?)

    /**
     * Sends "order_status_confirmed". filters defaults to a default-constructed PickOrderFilters,
     * and the default empty devLog is left out of the event.
     */
    fun trackOrderConfirmed(
            orderRequest: BaseOrder,
            isAccept: Boolean,
            secondsSincePicked: Long,
            statusConfirmedByTimeout: Boolean,
            filters: PickOrderFilters = PickOrderFilters(),
            byDrivingMode: Boolean = false,
            bySystemPush: Boolean = false,
            devLog: String = ""
    ) {
        // Implementers must also be AnalyticsTracker, or this cast throws
        // ClassCastException.
        val connector = this as AnalyticsTracker
        connector.registerSuperProperties()

        val properties = JSONObject().apply {
            put("order_request_id", orderRequest.id)
            put("result", if(isAccept) "accepted" else "canceled")
            // Divided by 1000 with integer division, so callers pass milliseconds: 4500 becomes 4.
            put("seconds_since_picked", (secondsSincePicked / 1000))
            // Lowercased with Locale.ROOT so the value does not depend on the device language.
            put("order_type", orderRequest.orderType.lowercase(Locale.ROOT))
            // Only a DeliveryOrder gets order and filter fields; every other order type records
            // only whether the status was confirmed by timeout.
            when (orderRequest) {
                is DeliveryOrder -> {
                    // True only when the image is non-null and contains non-whitespace text.
                    put("image_attached", !orderRequest.image.isNullOrBlank())
                    put("total_fee", orderRequest.priceValue)
                    // A new formatter is made per field, so no SimpleDateFormat instance is
                    // shared. Times are written with milliseconds and a numeric offset in the
                    // default time zone.
                    put("pickup_before", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(orderRequest.pickupTime))
                    put("drop_off_before", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(orderRequest.dropOffAt))
                    put("pickup_region", orderRequest.shipper.region)
                    put("drop_off_region", orderRequest.recipient.region)

                    put("instant", filters.showInstantOrder)
                    put("size", filters.size.toString())
                    put("weight", filters.weight.toString())
                    // The boolean selects pickup (true) or drop-off (false) regions from the
                    // filters.
                    put("pickup_location", AnalyticsTracker.regionIdsJson(filters, true))
                    put("dropoff_location", AnalyticsTracker.regionIdsJson(filters, false))
                    put("sort", AnalyticsTracker.sortLabel(filters.sort.name))
                    put("payment_type", AnalyticsTracker.paymentMethodText(orderRequest.payer, orderRequest.paymentMethodType))
                    // bySystemPush is read only here, so it has no effect for non-delivery orders.
                    put("previous_page", if(bySystemPush) "instant push notification" else "order list")
                    put("bonus_amount", orderRequest.price.tips())
                }
                else -> {
                    put("status_confirmed_by_timeout", statusConfirmedByTimeout)
                }
            }
            // Written for every order type.
            put("by_driving_mode", byDrivingMode)
            // traffic info
            if (orderRequest is OrderRequest) {
                // Only an OrderRequest carries traffic data. A null trafficCondition makes both
                // counts null, and JSONObject.put with a null value removes the key, so they are
                // omitted.
                put("traffic_conditions", AnalyticsTracker.saturationText(orderRequest.trafficCondition))
                put("num_traffic_news", orderRequest.trafficCondition?.specialNews?.size)
                put("num_traffic_jti", orderRequest.trafficCondition?.journeyTimeIndicators?.size)
            }
            // An empty dev log is left out, which is what the pendingAction overload passes when
            // no action is pending.
            if(devLog.isNotEmpty())
                put("dev_log", devLog)
        }

        connector.dataAnalytics.trackEvent("order_status_confirmed", properties)
    }

    /** A call to the client from a delivery order's [waypointType] ("call_client"). */
    fun trackCallClient(waypointType: WaypointType) {
        // Same rule as trackOrderConfirmed: the cast throws ClassCastException unless the
        // implementer is an AnalyticsTracker.
        val connector = this as AnalyticsTracker
        connector.registerSuperProperties()
        val properties = JSONObject().apply {
            // Stores the waypoint type's text property, not its enum name.
            put("waypoint_type", waypointType.text)
        }
        connector.dataAnalytics.trackEvent("call_client", properties)
    }

    /** [trackOrderConfirmed] with the action the driver had left pending on the order (in the event's dev log). */
    fun trackOrderConfirmed(
            orderRequest: BaseOrder,
            isAccept: Boolean,
            secondsSincePicked: Long,
            statusConfirmedByTimeout: Boolean,
            filters: PickOrderFilters = PickOrderFilters(),
            pendingAction: String?
    ) = trackOrderConfirmed(orderRequest, isAccept, secondsSincePicked, statusConfirmedByTimeout, filters,
            devLog = pendingAction?.let { "pending_action=$it" } ?: "")
}
