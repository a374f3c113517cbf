/* Part of the API stand-in (ApiStandIn.kt): the routes of the van orders on offer, my orders, the completed orders, order and route preferences, driving mode (a claim is the status PATCH of OrderProgressRoutes.kt). */
package standin.api

import org.json.JSONArray
import org.json.JSONObject

/**
 * The state's orders ("orders", keyed by uuid), each as the app's OrderRequest / CompleteOrder / DetailedOrder adapters
 * read it, with the stand-in's own "driver_id": the driver who holds it (none while it is on offer).
 */
internal val Call.orders: List<JSONObject> get() = state.getJSONObject("orders").let { o -> o.keys().asSequence().map { o.getJSONObject(it) }.toList() }

/** An order on offer: pending and held by no driver. */
private fun JSONObject.onOffer() = optString("status") == "pending" && isNull("driver_id")

/** The signed-in driver's orders of these statuses. */
private fun Call.mine(vararg statuses: String) = orders.filter { it.optInt("driver_id") == driver.getInt("id") && it.optString("status") in statuses }

/** Orders whose pick-up day lies in the query's from..to (yyyy-MM-dd, both inclusive) and whose type the query's order_type lists (asap, booking). */
private fun Call.asked(list: List<JSONObject>) = list.filter { order ->
    val day = order.getString("pickup_time").take(10)
    val types = query["order_type"]?.split(',')?.filter { it.isNotEmpty() }
    (query["from"] == null || day >= query.getValue("from")) && (query["to"] == null || day <= query.getValue("to")) &&
        (types == null || (if (order.optString("immediacy_type") == "booking") "booking" else "asap") in types)
}.sortedByDescending { it.getString("pickup_time") }

/** One page of [list] by the query's limit and page (10 and 1 by default). */
private fun Call.page(list: List<JSONObject>): JSONArray {
    val limit = query["limit"]?.toIntOrNull() ?: 10
    return JSONArray(list.drop(((query["page"]?.toIntOrNull() ?: 1) - 1) * limit).take(limit))
}

/** A preference that the driver saved (PUT) under [key] of the driver object; 404 while none is saved. */
private fun Call.saved(key: String) = driver.optJSONObject(key)?.let { ok(it) } ?: error(404, "No saved preference")

/**
 * Whether [order] lies on the driver's saved route preference (none saved: every order): an ASAP order's first stop in
 * asap_start (when its filter type is "region") and its last in asap_end, a booking's first stop in booking_start and
 * its last in booking_end; a stop lies in a list when one of its region_ids is listed, and in an empty list (no region
 * picked: all regions).
 */
private fun Call.onRoute(order: JSONObject): Boolean {
    val preference = driver.optJSONObject("route_preference") ?: return true
    val stops = order.optJSONArray("waypoints")?.objects().orEmpty().ifEmpty { return true }
    fun JSONObject.within(key: String) = preference.optJSONArray(key)?.takeIf { it.length() > 0 }?.let { listed ->
        val ids = (0 until listed.length()).map { listed.getInt(it) }
        optJSONArray("region_ids")?.let { own -> (0 until own.length()).any { own.getInt(it) in ids } } ?: false
    } ?: true
    return if (order.optString("immediacy_type") == "booking") stops.first().within("booking_start") && stops.last().within("booking_end")
    else (preference.optString("asap_start_filter_type") != "region" || stops.first().within("asap_start")) && stops.last().within("asap_end")
}

internal val vanOrderRoutes: List<Route> = listOf(
    // The orders on offer on the driver's saved route preference, and the channels that tell of their changes.
    Route("GET", "d2/order/available_orders") {
        ok(JSONObject().put("channel_ids", JSONArray(orderChannels)).put("orders", JSONArray(orders.filter { it.onOffer() && onRoute(it) })))
    },
    Route("POST", "d2/order/subscribed_orders") { ok(JSONArray(orders.filter { it.onOffer() })) },
    // My orders: in progress ("active": claimed or under way) or cancelled, newest first.
    Route("GET", "d2/order") {
        val status = query["status"].orEmpty()
        ok(page(asked(if (status == "active") mine("picked", "active") else mine(status))))
    },
    Route("GET", "d2/order/completed_orders") {
        val completed = asked(mine("completed"))
        ok(JSONObject().put("data", page(completed)).put("meta", JSONObject().put("totalCount", completed.size)))
    },
    Route("GET", "d2/drivers/{id}/order_preference") { saved("order_preference") },
    Route("PUT", "d2/drivers/{id}/order_preference") {
        driver.put("order_preference", json().optJSONObject("order_preferences") ?: JSONObject()); saved("order_preference")
    },
    Route("GET", "d2/drivers/{id}/route_preference") { saved("route_preference") },
    Route("PUT", "d2/drivers/{id}/route_preference") { driver.put("route_preference", json()); ok(json()) },
    Route("GET", "d2/drivers/route_preference_pins") { ok(JSONObject().put("data", driver.optJSONArray("route_preference_pins") ?: JSONArray())) },
    Route("POST", "d2/drivers/route_preference_pins") {
        val pins = driver.optJSONArray("route_preference_pins") ?: JSONArray().also { driver.put("route_preference_pins", it) }
        val pin = json().optJSONObject("data") ?: JSONObject()
        pin.put("pin_id", (pins.objects().maxOfOrNull { it.optInt("pin_id") } ?: 0) + 1)
        pins.put(pin)
        ok(JSONObject().put("data", pin))
    },
    Route("PUT", "d2/drivers/route_preference_pins/{pin}") {
        val pin = (json().optJSONObject("data") ?: JSONObject()).put("pin_id", params.getValue("pin").toInt())
        val pins = driver.optJSONArray("route_preference_pins") ?: JSONArray()
        driver.put("route_preference_pins", JSONArray(pins.objects().map { if (it.optInt("pin_id") == pin.getInt("pin_id")) pin else it }))
        ok(JSONObject().put("data", pin))
    },
    Route("DELETE", "d2/drivers/route_preference_pins/{pin}") {
        val pins = driver.optJSONArray("route_preference_pins") ?: JSONArray()
        driver.put("route_preference_pins", JSONArray(pins.objects().filter { it.optInt("pin_id").toString() != params["pin"] }))
        ok()
    },
    // Driving mode: available to the driver; enabled as the driver last set it.
    Route("GET", "d2/drivers/{id}/driving_mode_info") {
        ok(JSONObject().put("available", true).put("usable", true).put("enabled", driver.optBoolean("driving_mode")).put("est_waiting_time", 5))
    },
    Route("PUT", "d2/drivers/{id}/driving_mode_status") { driver.put("driving_mode", json().optBoolean("enabled")); ok() },
)
