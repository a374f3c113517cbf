/* Part of the API stand-in (ApiStandIn.kt): the routes of the app's own chat paths (chat/user, chat/channels, chat/user_token, chat/mark_read) and an order's chat languages, under the chat module's prefixes ("api/d2/order/", "api/"). */
package standin.api

import org.json.JSONArray
import org.json.JSONObject

/** The "chat" section of the state: the driver's chat channels, each order's languages, the push tokens registered. */
private val Call.chat: JSONObject get() = state.optJSONObject("chat") ?: JSONObject().also { state.put("chat", it) }

private val Call.channels: List<JSONObject> get() = chat.optJSONArray("channels")?.objects().orEmpty()

internal val chatRoutes: List<Route> = listOf(
    // The driver's channels, of one order and one other user when the query names them.
    Route("GET", "api/d2/order/chat/channels") {
        val orderId = query["order_id"]; val other = query["other_user_id"]
        val found = channels.filter { (orderId == null || it.optString("order_id") == orderId) && (other == null || it.optString("other_user_id") == other) }
        ok(JSONObject().put("status", "ok").put("data", JSONArray(found)))
    },
    Route("POST", "api/d2/order/chat/user") {
        val token = json()
        if (token.optString("token").isEmpty()) error(422, "No token") else {
            val tokens = chat.optJSONArray("tokens") ?: JSONArray().also { chat.put("tokens", it) }
            tokens.put(token); ok()
        }
    },
    Route("DELETE", "api/d2/order/chat/user_token") {
        val tokens = chat.optJSONArray("tokens")?.objects().orEmpty()
        chat.put("tokens", JSONArray(tokens.filter { it.optString("token") != query["token"] })); ok()
    },
    Route("PUT", "api/d2/order/chat/mark_read") {
        val channel = channels.firstOrNull { it.optString("channel_url") == json().optString("channel_url") }
        if (channel == null) error(404, "No such channel") else { channel.put("unread_message_count", 0); ok() }
    },
    Route("GET", "api/v1/orders/{id}/language_info") {
        chat.optJSONObject("languages")?.optJSONObject(params.getValue("id"))?.let { ok(it) } ?: error(404, "No chat languages for this order")
    },
)
