/*
 * Holds three top-level ServiceFactory2 values built with 2, 3 and 4, and two helpers for delivery
 * orders. The first helper builds the help-buy price-range label by formatting a range text into a
 * string template. The second posts an analytics event for arrival at the pickup point.
 */
package app.delivery

import hk.zenrotec.gogodriver.R
import android.content.Context
import analytics.AnalyticsTracker
import app.order.ui.ServiceFactory2
import hk.zenrotec.gogodriver.data.net.models.HelpBuyType
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import org.json.JSONException
import org.json.JSONObject

val gridSpan2 = ServiceFactory2(2)
val gridSpan3 = ServiceFactory2(3)
val gridSpan4 = ServiceFactory2(4)

fun DeliveryOrder.priceRangeLabel(context: Context): String {
    val template = context.getString(R.string.help_buy_price_range)
    // A null help-buy type gives an empty range text, so the template is still formatted, just
    // with nothing in its slot.
    val rangeText = when (helpBuyType) {
        HelpBuyType.TYPE_UNDER_500 -> "< " + priceText(context, "500")
        // For example, TYPE_500_1K gives priceText("501") + " - " + priceText("1000").
        HelpBuyType.TYPE_500_1K -> priceText(context, "501") + " - " + priceText(context, "1000")
        HelpBuyType.TYPE_1K_1K5 -> priceText(context, "1001") + " - " + priceText(context, "1500")
        null -> ""
    }
    return String.format(template, rangeText)
}

fun priceText(context: Context, amount: String): String =
    context.getString(R.string.price_amount, amount)

@Throws(JSONException::class)
fun DeliveryOrderViewModel2.sendArrivedEvent(order: DeliveryOrder, byQr: Boolean) {
    // The cast throws ClassCastException if the connector is not an AnalyticsTracker. Super
    // properties are registered before the event is tracked.
    val analytics = dataAnalyticsConnector as AnalyticsTracker
    analytics.registerSuperProperties()
    JSONObject().apply {
        put("order_request_id", order.id)
        put("is_pickup_point", true)
        // The pickup is always reported as waypoint 0 of 2, whatever the order holds; only the
        // code type follows byQr.
        put("waypoint_number", 0)
        put("total_waypoints", 2)
        put("reference_code_type", if (byQr) "QR_code" else "6_digit_code")
    }.also { payload -> analytics.dataAnalytics.trackEvent("arrived_at_waypoint", payload) }
}
