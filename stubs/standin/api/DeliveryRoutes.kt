/* Part of the API stand-in (ApiStandIn.kt): the routes of the delivery orders, picking one, codes, signatures, tasks, run sheets, contracted jobs and stickers. */
package standin.api

import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The "delivery" section: "orders" (a courier's order has "courier_id"; each carries "state_histories", its states with their times, as the server sends them), "codes" (each order's pick-up and drop-off codes, never sent), "blacklist_by", "route_preference", "contracted_jobs", "big_stickers". */
private val Call.delivery: JSONObject get() = state.getJSONObject("delivery")
/** The orders, each with its "state_histories" (the server always sends them; an order of a data file without them gets its status at its last time). */
private val Call.deliveryOrders: List<JSONObject> get() = delivery.getJSONArray("orders").objects().onEach {
    if (!it.has("state_histories")) it.put("state_histories", JSONArray().put(JSONObject().put("type", it.optString("status"))
        .put("updated_at", it.optString("completed_at").ifEmpty { it.optString("request_at") })))
}
private fun Call.deliveryOrder(key: String) = deliveryOrders.firstOrNull { it.optString("uuid") == key || it.optInt("id").toString() == key }
private fun Call.code(order: JSONObject, which: String) = delivery.optJSONObject("codes")?.optJSONObject(order.getString("uuid"))?.optString(which)
private fun Call.blacklistBy() = delivery.getJSONArray("blacklist_by").let { list -> (0 until list.length()).map { list.getString(it) } }
private fun Call.mine(order: JSONObject) = order.optInt("courier_id", -1) == driver.getInt("id")
private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date())
/** The order moved on to [status]: the server adds the state to the order's "state_histories" with its time. */
private fun JSONObject.moveTo(status: String) = put("status", status).apply {
    (optJSONArray("state_histories") ?: JSONArray().also { put("state_histories", it) }).put(JSONObject().put("type", status).put("updated_at", now()))
}
private fun lastState(order: JSONObject) = order.optJSONArray("state_histories")?.objects()?.lastOrNull()?.optString("updated_at") ?: ""
private fun fee(order: JSONObject) = order.getJSONObject("price").optJSONArray("courier_breakdown")?.objects()?.sumOf { it.getDouble("amount") } ?: 0.0
private fun meta(page: Int, pages: Int) = JSONObject().put("current_page", page).put("total_pages", pages)
    .put("next_page", if (page < pages) page + 1 else JSONObject.NULL).put("prev_page", if (page > 1) page - 1 else JSONObject.NULL)

/** The parts of a multipart body by name: a file part as its file name and size, any other part as its text. */
private fun Call.formParts(): Map<String, String> {
    val boundary = headers["content-type"]?.substringAfter("boundary=", "")?.trim('"') ?: return emptyMap()
    if (boundary.isEmpty()) return emptyMap()
    return String(bytes, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
        val (head, content) = part.split("\r\n\r\n", limit = 2).takeIf { it.size == 2 } ?: return@mapNotNull null
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val value = content.removeSuffix("\r\n")
        val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        name to (if (file != null) "$file (${value.length} bytes)" else String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
    }.toMap()
}

/** A page of orders as PaginatedDeliveryOrder reads it. */
private fun Call.ordersPage(orders: List<JSONObject>): Reply {
    val limit = query["limit"]?.toIntOrNull() ?: 20
    val page = query["page"]?.toIntOrNull() ?: 1
    val pages = maxOf(1, (orders.size + limit - 1) / limit)
    return ok(JSONObject().put("orders", JSONArray(orders.drop((page - 1) * limit).take(limit))).put("meta", meta(page, pages)))
}

/** The pending orders that the list's filters let through: zones, size (length + width + height), weight, instant delivery; sorted as asked. */
private fun Call.pendingOrders(): List<JSONObject> {
    val pickUp = query["pick_up_filter"]?.split(',')?.toSet()
    val dropOff = query["drop_off_filter"]?.split(',')?.toSet()
    val size = query["size"]?.toDoubleOrNull()
    val weight = query["weight"]?.toDoubleOrNull()
    val orders = deliveryOrders.filter { order ->
        order.optString("status") == "pending" &&
            (pickUp == null || order.getJSONObject("shipper").optInt("zone_id").toString() in pickUp) &&
            (dropOff == null || order.getJSONObject("recipient").optInt("zone_id").toString() in dropOff) &&
            (size == null || order.getDouble("length") + order.getDouble("width") + order.getDouble("height") <= size) &&
            (weight == null || order.getDouble("weight") <= weight) &&
            (query["delivery_type"] != "instant" || order.optBoolean("instant_delivery"))
    }
    return when (query["sort"]) {
        "pick_up_asc" -> orders.sortedBy { it.getString("expired_at") }
        "price" -> orders.sortedByDescending { fee(it) }
        else -> orders.sortedBy { it.getString("drop_off_at") }
    }
}

/** An order that the signed-in courier holds, or the reply that refuses it. */
private fun Call.held(key: String): Pair<JSONObject?, Reply?> {
    val order = deliveryOrder(key) ?: return null to error(404, "No such order")
    return if (mine(order)) order to null else null to error(403, "This order is not yours")
}

internal val deliveryRoutes: List<Route> = listOf(
    Route("GET", "d2/orders") {
        when (query["status"]) {
            "pending" -> ordersPage(pendingOrders())
            else -> ordersPage(deliveryOrders.filter { mine(it) && it.optString("status") == query["status"] }
                .let { orders -> if (query["sort"] == "status_desc") orders.sortedByDescending(::lastState) else orders })
        }
    },
    Route("GET", "d3/orders/{uuid}") { deliveryOrder(params.getValue("uuid"))?.let { ok(it) } ?: error(404, "No such order") },
    // order_action "accept" picks a pending order; "courier_pick_up" with the pick-up code (ref_code) marks it picked up.
    Route("PUT", "d2/orders/{uuid}") {
        val order = deliveryOrder(params.getValue("uuid")) ?: return@Route error(404, "No such order")
        val body = json()
        when (body.optString("order_action")) {
            // A taken order, or one whose sender has blacklisted the courier, is gone for this courier.
            "accept" -> if (order.optString("status") != "pending" || order.optInt("user_id").toString() in blacklistBy()) error(403, "order_gone")
                else ok(order.moveTo("accepted").put("courier_id", driver.getInt("id")))
            "courier_pick_up" -> when {
                !mine(order) -> error(403, "This order is not yours")
                body.optString("ref_code") != code(order, "pick_up") -> error(422, "ref_code_unmatched")
                else -> ok(order.moveTo("picked_up"))
            }
            else -> error(422, "Unknown order action")
        }
    },
    // A wrong drop-off code is refused; a right one is remembered on the order ("drop_off_code_verified", which the app does not read).
    Route("POST", "d2/orders/{id}/validate") {
        val (order, refused) = held(params.getValue("id"))
        when {
            refused != null -> refused
            json().optString("drop_off_code") != code(order!!, "drop_off") -> error(422, "ref_code_unmatched")
            else -> { order.put("drop_off_code_verified", true); ok(JSONObject().put("validation_result", true)) }
        }
    },
    // The receiver's signature is the proof of delivery: it completes a picked-up order (after its drop-off code, when it needs one).
    Route("POST", "d2/orders/{uuid}/signatures") {
        val (order, refused) = held(params.getValue("uuid"))
        when {
            refused != null -> refused
            formParts().isEmpty() -> error(422, "No signature")
            order!!.optString("status") != "picked_up" -> error(422, "The order is not picked up")
            order.optBoolean("need_drop_off_code_verification") && !order.optBoolean("drop_off_code_verified") -> error(422, "drop_off_code_required")
            else -> ok(order.put("signature", "https://localhost/signatures/${order.getString("uuid")}.png").moveTo("completed").put("completed_at", now()))
        }
    },
    // order_action "upload_images" keeps the proof of delivery (epod_signature, epod_photo); "complete" completes the order, with the drop-off code when it needs one.
    Route("POST", "d3/orders/{uuid}/tasks") {
        val (order, refused) = held(params.getValue("uuid"))
        if (refused != null) return@Route refused
        val parts = formParts()
        val uuid = order!!.getString("uuid")
        if ("epod_signature" in parts) order.put("signature", "https://localhost/signatures/$uuid.png")
        if ("epod_photo" in parts) order.put("epod_photo", "https://localhost/epod/$uuid.jpg")
        when (parts["order_action"]) {
            "upload_images" -> ok(order)
            "complete" -> if (order.optBoolean("need_drop_off_code_verification") && parts["drop_off_code"] != code(order, "drop_off")) error(422, "The drop-off code is wrong")
                else ok(order.moveTo("completed").put("completed_at", now()))
            else -> error(422, "Unknown order action")
        }
    },
    Route("GET", "d2/couriers/{id}/run_sheets") {
        ordersPage(deliveryOrders.filter { mine(it) && it.optString("status") in setOf("accepted", "picked_up", "delivered") })
    },
    // The courier's completed orders, each with its fee, and their totals.
    Route("GET", "d2/couriers/{id}/earnings") {
        val done = deliveryOrders.filter { mine(it) && it.optString("status") == "completed" }
        val earnings = done.map {
            JSONObject().put("id", it.getInt("id")).put("tid", it.getString("tid")).put("uuid", it.getString("uuid")).put("status", "completed")
                .put("completed_at", it.optString("completed_at")).put("price", fee(it).toString())
                .put("payment_method", it.optString("payment_method")).put("payer", it.optString("payer"))
        }
        val total = done.sumOf { fee(it) }
        val cash = done.filter { it.optString("payment_method") == "cash" }.sumOf { fee(it) }
        ok(JSONObject().put("earnings", JSONArray(earnings)).put("meta", meta(1, 1).put("total_count", done.size)
            .put("total_earnings", "$total").put("bank_transfer", "${total - cash}").put("pay_by_gogox", "0").put("cash_earnings", "$cash")
            .put("credit_card_earnings", "0").put("penalties", "0")))
    },
    Route("GET", "d2/couriers/blacklist_by") { ok(JSONObject().put("user_ids", JSONArray(blacklistBy()))) },
    Route("PUT", "d2/couriers/{id}/route_preference") {
        delivery.put("route_preference", JSONObject().put("pick_up_filter", query["pick_up_filter"]).put("drop_off_filter", query["drop_off_filter"]).put("sort", query["sort"]))
        ok()
    },
    Route("GET", "d2/corp/contracted_jobs") {
        ok(JSONObject().put("contracted_jobs", delivery.getJSONArray("contracted_jobs")).put("meta", meta(1, 1)))
    },
    Route("GET", "d2/corp/contracted_jobs/{id}") {
        delivery.getJSONArray("contracted_jobs").objects().firstOrNull { it.optString("id") == params["id"] }?.let { ok(it) } ?: error(404, "No such job")
    },
    // The vehicle's two sticker photos.
    Route("POST", "d2/user/big_stickers") {
        val parts = formParts()
        if (parts.isEmpty()) error(422, "No sticker photos")
        else { delivery.getJSONArray("big_stickers").put(JSONObject(parts).put("at", now())); ok() }
    },
)
