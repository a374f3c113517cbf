/* Part of the API stand-in (ApiStandIn.kt): the routes of an order's details and its steps: journey, payment, signature and proof of delivery, pricing and amendment, rating. */
package standin.api

import org.json.JSONArray
import org.json.JSONObject

/** The order of the state's "orders" whose uuid is [uuid], or null. */
internal fun Call.orderByUuid(uuid: String): JSONObject? = state.getJSONObject("orders").optJSONObject(uuid)

/** The signed-in driver's order whose id is [id], or null. */
internal fun Call.myOrderById(id: String): JSONObject? = state.getJSONObject("orders").let { orders ->
    orders.keySet().map { orders.getJSONObject(it) }.firstOrNull { it.optString("id") == id && it.optInt("driver_id") == driver.getInt("id") }
}

/** The value of the multipart field [name] of the request's body, or null. */
internal fun Call.part(name: String): String? =
    Regex("name=\"$name\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").find(String(bytes, Charsets.ISO_8859_1))?.groupValues?.get(1)

/** A route on the order [uuid] of the path: 404 when the state holds no such order. */
private fun orderRoute(method: String, pattern: String, handle: Call.(JSONObject) -> Reply) =
    Route(method, pattern) { orderByUuid(params.getValue("idText"))?.let { handle(it) } ?: error(404, "No such order") }

/** Marks the proof [kind] ("epod_photo", "epod_signature") of the [order]'s waypoint [index] collected; the picture of the body's part [part] is kept at its address. */
private fun Call.collect(order: JSONObject, index: Int, kind: String, file: String, part: String = kind) {
    val waypoint = order.getJSONArray("waypoints").getJSONObject(index)
    val proof = waypoint.optJSONObject(kind) ?: JSONObject().put("required", false).also { waypoint.put(kind, it) }
    val path = "/epod/${order.getString("uuid")}/$index/$file"
    val url = "https://localhost$path"
    proof.put("collected", true).put("images", JSONObject().put("large", url).put("square_small", url))
    filePart(part)?.let { keepFile(path, it) }
}

/** The content of the multipart body's file part [name], or null. */
internal fun Call.filePart(name: String): ByteArray? {
    val boundary = headers["content-type"]?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
    return String(bytes, Charsets.ISO_8859_1).split("--$boundary").firstOrNull { it.substringBefore("\r\n\r\n").contains("name=\"$name\"") }
        ?.substringAfter("\r\n\r\n")?.removeSuffix("\r\n")?.toByteArray(Charsets.ISO_8859_1)
}

/** Keeps [content] in the state's "files" (each path's content in Base64), where [serveFile] finds it. */
internal fun Call.keepFile(path: String, content: ByteArray) {
    (state.optJSONObject("files") ?: JSONObject().also { state.put("files", it) }).put(path, java.util.Base64.getEncoder().encodeToString(content))
}

/** Answers a GET of a kept file (an uploaded proof's address) with its content, or 404. */
internal fun ApiStandIn.serveFile(exchange: com.sun.net.httpserver.HttpExchange) {
    val kept = synchronized(state) { state.optJSONObject("files")?.optString(exchange.requestURI.path) }
    asked.add("${exchange.requestMethod} ${exchange.requestURI.rawPath} ")
    if (exchange.requestMethod != "GET" || kept.isNullOrEmpty()) return exchange.sendResponseHeaders(404, -1)
    val out = java.util.Base64.getDecoder().decode(kept)
    exchange.responseHeaders.add("Content-Type", if (exchange.requestURI.path.endsWith(".png")) "image/png" else "image/jpeg")
    exchange.sendResponseHeaders(200, out.size.toLong())
    exchange.responseBody.write(out)
}

/** A small image for the FPS payment code, as the data address the app shows. */
private const val FPS_CODE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAIAQAAAADcA+lXAAAAEklEQVR4nGP4z8DAwMDAwAAAJ0gC/6Yv2H4AAAAASUVORK5CYII="

internal val orderProgressRoutes: List<Route> = listOf(
    Route("GET", "d2/order/{id}") { myOrderById(params.getValue("id"))?.let { ok(it) } ?: error(404, "No such order") },
    orderRoute("GET", "d2/order/order_request/{idText}") { ok(it) },
    orderRoute("GET", "d2/order/order_request/{idText}/order_seen") { it.put("seen_by_driver", true); ok() },
    // Claim, unclaim, confirm, complete, cancel and release all change the status on this one path.
    orderRoute("PATCH", "d2/order/order_request/{idText}") { order ->
        val body = json()
        val mine = order.optInt("driver_id") == driver.getInt("id")
        when (val status = body.optString("status")) {
            // A taken order: the app reads a 409 body as the conflicting order unless it tells record_not_unique,
            // an error whose i18n_key the claim reads (order_gone: the row leaves the list).
            "picked" -> if (order.optString("status") != "pending")
                Reply(409, JSONObject().put("error", "record_not_unique").put("i18n_key", "order_gone").toString())
                else ok(order.put("status", "picked").put("driver_id", driver.getInt("id")).also { tellOrderChannels(it) })
            "active" -> if (!mine) error(403, "Not your order")
                else ok(JSONObject().put("reminder", JSONArray()).put("order_request", order.put("status", "active").put("journey_state", "confirmed")))
            "pending", "cancelled" -> if (!mine) error(403, "Not your order") else {
                if (body.has("reason_type") || body.has("other_reason"))
                    order.put("cancel_reason", JSONObject().put("reason_type", body.opt("reason_type")).put("other_reason", body.opt("other_reason")))
                if (status == "pending") order.remove("driver_id")
                ok(order.put("status", status))
            }
            "completed" -> if (!mine) error(403, "Not your order") else ok(order.put("status", "completed"))
            else -> error(422, "Unknown status")
        }
    },
    orderRoute("PUT", "d2/order/order_request/{idText}/journey/state") { order ->
        when (json().optString("status")) {
            "driving" -> order.put("journey_state", "driving")
            // Each arrival reaches the next waypoint: the first is the pick-up (index 0).
            "arrived" -> order.put("journey_state", "arrived")
                .put("driver_arrived_at_waypoint", minOf(order.optInt("driver_arrived_at_waypoint", -1) + 1, order.getJSONArray("waypoints").length() - 1))
            else -> return@orderRoute error(422, "Unknown journey state")
        }
        ok(order)
    },
    orderRoute("PUT", "d2/order/order_request/{idText}/journey/arriving") { it.put("arriving_notified", true); ok() },
    orderRoute("PATCH", "d2/order/order_request/{idText}/payment") { order ->
        val body = json()
        ok(order.put("payment_status", body.getString("status")).put("payment_method", body.getString("method")).also { if (body.getString("status").equals("settled", true)) tellPaymentSettled(it) })
    },
    orderRoute("GET", "d2/order/order_request/{idText}/payment/hkfps/token") { ok(JSONObject().put("image", FPS_CODE)) },
    orderRoute("POST", "d2/order/order_request/{idText}/upload_signature") { order ->
        val index = part("waypoint_index")?.toIntOrNull() ?: return@orderRoute error(422, "waypoint_index is missing")
        collect(order, index, "epod_signature", "signature.png", "signature_file")
        order.getJSONArray("waypoints").getJSONObject(index).getJSONObject("epod_signature").put("signer", part("signer"))
        ok(order)
    },
    orderRoute("POST", "d2/order/order_request/{idText}/upload_epod") { order ->
        val index = part("waypoint_index")?.toIntOrNull() ?: return@orderRoute error(422, "waypoint_index is missing")
        collect(order, index, "epod_photo", "photo.jpg")
        if (String(bytes, Charsets.ISO_8859_1).contains("name=\"epod_signature\"")) collect(order, index, "epod_signature", "signature.png")
        ok(order)
    },
    // The tolls of the tunnels that an amendment may add, a price for each vehicle type.
    Route("GET", "d2/info/fees/tunnels.json") { ok(state.getJSONObject("tunnels")) },
    // The preview and the amendment carry the changed prices; the amendment completes the order.
    orderRoute("GET", "d2/order/pricing/preview/{idText}") { order -> ok(JSONObject(order.toString()).put("price_amendment_preview", JSONObject(query))) },
    orderRoute("POST", "d2/order/pricing/amend_and_complete/{idText}") { order ->
        ok(order.put("price_amendment", json().optJSONObject("amendments")).put("status", "completed"))
    },
    Route("POST", "d2/order/experience") {
        val body = json()
        val order = state.getJSONObject("orders").let { o -> o.keySet().map { o.getJSONObject(it) } }
            .firstOrNull { it.optInt("id") == body.optInt("order_request_id") } ?: return@Route error(404, "No such order")
        // The app sends each reason's details as one text; they are answered as a list.
        val reasons = body.optJSONArray("reasons") ?: JSONArray()
        for (reason in reasons.objects()) reason.put("details", JSONArray(reason.optString("details_in_string").split(',').filter { it.isNotEmpty() })).remove("details_in_string")
        val experience = body.put("id", order.getInt("id"))
        order.put("driver_experience", experience)
        ok(experience)
    },
    Route("POST", "d2/user/blacklists") {
        val phone = json().optString("client_phone_number")
        val orders = state.getJSONObject("orders")
        orders.keySet().map { orders.getJSONObject(it) }
            .filter { it.optJSONObject("client_details")?.optString("phone_number") == phone }
            .forEach { it.put("blacklisted_by_driver", true) }
        ok()
    },
)
