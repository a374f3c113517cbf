/* Part of the API stand-in (ApiStandIn.kt): the routes of the wallet: balances, transactions, top-up, withdrawal, earnings, ratings and statements. */
package standin.api

import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/*
 * The state's "wallet" section: the GoGoCoins balances (credits, usable_credits, available_credits, free_credits,
 * pending_credits, pending_cpf), the cash credits (cash_credits), the bank account and the withdrawal limits, the
 * transactions (GoGoCoins, cash credits, partner wallet), the top-up and withdrawal requests ("requests", newest
 * last), the pending delivery orders, the top-up packages by method, the top-up codes that are still unused
 * ("pincodes": code to method and coins), the earnings by day, the ratings and the monthly statements.
 */
private val Call.wallet: JSONObject get() = state.getJSONObject("wallet")

private fun now(): String = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()
private fun day(date: String): LocalDate = LocalDate.parse(date.take(10))
private fun price(amount: Double) = JSONObject().put("currency", "HKD").put("amount", amount)

/** Adds [coins] to the GoGoCoins balances. */
private fun Call.addCoins(coins: Double) {
    for (key in listOf("credits", "usable_credits", "available_credits")) wallet.put(key, wallet.optDouble(key, 0.0) + coins)
}

/** The next id of the objects in [list]. */
private fun nextId(list: JSONArray): Int = list.objects().maxOfOrNull { it.optInt("id") }?.plus(1) ?: 1

/** A new top-up or withdrawal request (RecentWalletRequest, TopUpStatus), kept in "requests", newest last. */
private fun Call.request(type: String, method: String, status: String, amount: Double, coins: Int, packageName: String): JSONObject {
    val requests = wallet.getJSONArray("requests")
    val request = JSONObject().put("id", nextId(requests)).put("request_type", type).put("transaction_method", method)
        .put("status", status).put("amount", price(amount)).put("coins", coins).put("bonus_coins", 0)
        .put("package_name", packageName).put("notes", JSONObject.NULL).put("rejection_reason_text", JSONObject.NULL).put("created_at", now())
    requests.put(request)
    return request
}

/** A GoGoCoins transaction for [request] (its amount signed by [sign]), newest last. */
private fun Call.transaction(request: JSONObject, type: String, sign: Double) {
    val list = wallet.getJSONArray("transactions")
    list.put(JSONObject().put("id", nextId(list)).put("status", request.getString("status"))
        .put("amount", price(sign * request.getJSONObject("amount").getDouble("amount"))).put("bonus_coins", 0)
        .put("created_at", request.getString("created_at")).put("transaction_type", type)
        .put("transaction_method", request.getString("transaction_method")))
}

/** An approved top-up of [coins]: the balance grows, a request and a transaction record it. */
private fun Call.topUp(method: String, coins: Int, packageName: String): JSONObject {
    addCoins(coins.toDouble())
    return request("top_up", method, "approved", coins.toDouble(), coins, packageName).also { transaction(it, "top_up", 1.0) }
}

/** A top-up code of [method]: an unused code in the data tops up once; any other is refused as the server does. */
private fun Call.pincode(method: String): Reply {
    val code = json().optString("pincode")
    val entry = wallet.getJSONObject("pincodes").optJSONObject(code)
    if (entry == null || entry.getString("method") != method) return error(422, "This top-up code is not valid")
    wallet.getJSONObject("pincodes").remove(code)
    return ok(topUp(method, entry.getInt("coins"), entry.optString("package_name")))
}

/** The package of the query's or body's topup_package_id, with its method. */
private fun Call.topUpPackage(id: String): Pair<String, JSONObject> {
    val packages = wallet.getJSONObject("packages")
    for (method in packages.keySet()) packages.getJSONArray(method).objects().firstOrNull { it.getString("id") == id }?.let { return method to it }
    throw IllegalArgumentException("No top-up package $id")
}

/** A pending top-up request for a package, paid outside (bank transfer, PayNow, Alipay, MoMo). */
private fun Call.pendingTopUp(id: String): JSONObject {
    val (method, pack) = topUpPackage(id)
    val amount = pack.getJSONObject("amount").getDouble("amount")
    return request("top_up", method, "pending", amount, amount.toInt(), pack.getString("name"))
}

/** [list] newest first, one page of the query's limit and page. */
private fun Call.newestPage(list: List<JSONObject>): JSONArray {
    val limit = query["limit"]?.toIntOrNull() ?: 20
    val page = query["page"]?.toIntOrNull() ?: 1
    return JSONArray(list.sortedByDescending { it.getString("created_at") }.drop((page - 1) * limit).take(limit))
}

/** The transactions of [key] whose day lies between the query's from and to. */
private fun Call.between(key: String): List<JSONObject> {
    val from = day(query.getValue("from"))
    val to = day(query.getValue("to"))
    return wallet.getJSONArray(key).objects().filter { day(it.getString("created_at")) in from..to }
}

/** The withdrawal limits and the bank account (WithdrawCashCoinsStatus) for [available]. */
private fun Call.withdrawStatus(available: Double): JSONObject {
    val limits = wallet.getJSONObject("withdraw_limits")
    return JSONObject(limits.toString()).put("available_withdrawal", available)
        .put("bank_account_information", wallet.getJSONObject("bank_account"))
}

/** A withdrawal of [amount] from [balanceKey], checked against the limits as the server does. */
private fun Call.withdraw(amount: Double, balanceKey: String, method: String): Reply {
    val limits = wallet.getJSONObject("withdraw_limits")
    if (amount > wallet.getDouble(balanceKey)) return error(422, "insufficient_balance")
    if (amount < limits.getDouble("min_withdrawal_per_time") || amount > limits.getDouble("max_withdrawal_per_week"))
        return error(422, "The amount is outside the withdrawal limits")
    wallet.put(balanceKey, wallet.getDouble(balanceKey) - amount)
    if (balanceKey == "usable_credits") for (key in listOf("credits", "available_credits")) wallet.put(key, wallet.getDouble(key) - amount)
    transaction(request("withdrawal", method, "pending", amount, amount.toInt(), ""), "withdrawal_pending", -1.0)
    return Reply(200, "")
}

/** The first day of the interval of [type] that holds [date]. */
private fun intervalStart(type: String, date: LocalDate): LocalDate = when (type) {
    "weekly" -> date.with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY))
    "monthly" -> date.withDayOfMonth(1)
    "all" -> LocalDate.of(2000, 1, 1)
    else -> date
}

/** Breakdown items summed by their title_key, each with its own parts summed the same way. */
private fun sums(items: List<JSONObject>): List<JSONObject> = items.groupBy { it.getString("title_key") }.map { (key, parts) ->
    JSONObject().put("title_key", key).put("amount", parts.sumOf { it.getDouble("amount") }).put("show_other_info", false)
        .put("breakdown", parts.flatMap { it.optJSONArray("breakdown")?.objects().orEmpty() }.let { if (it.isEmpty()) JSONObject.NULL else JSONArray(sums(it)) })
}

/** The days' earnings between the query's dates, summed by interval (DriverEarning), newest first. */
private fun Call.earnings(): JSONArray {
    val type = query["interval_type"] ?: "daily"
    val from = day(query.getValue("begin_of_date"))
    val to = day(query.getValue("end_of_date"))
    val days = wallet.getJSONArray("earnings").objects().filter { day(it.getString("date")) in from..to }
    val byInterval = days.groupBy { intervalStart(type, day(it.getString("date"))) }.toSortedMap(reverseOrder())
    return JSONArray(byInterval.map { (start, list) ->
        val items = sums(list.flatMap { it.getJSONArray("earnings_breakdown_items").objects() })
        val completed = list.sumOf { it.getInt("completed_order_count") }
        val released = list.sumOf { it.getInt("released_order_count") }
        val cancelled = list.sumOf { it.getInt("cancelled_order_count") }
        JSONObject().put("date", "${start}T00:00:00.000Z").put("earnings", list.sumOf { it.getDouble("earnings") })
            .put("earnings_breakdown_items", JSONArray(items)).put("completed_order_count", completed)
            .put("released_order_count", released).put("cancelled_order_count", cancelled).put("returned_order_count", 0)
            .put("completion_rate", if (completed + released + cancelled == 0) 0.0 else completed * 100.0 / (completed + released + cancelled))
            .put("journey_time", list.sumOf { it.getDouble("journey_time") }).put("journey_distance", list.sumOf { it.getDouble("journey_distance") })
    })
}

/** The ratings whose pick-up day lies between the query's from and to. */
private fun Call.ratings(): List<JSONObject> {
    val from = day(query.getValue("from"))
    val to = day(query.getValue("to"))
    return wallet.getJSONArray("ratings").objects().filter { day(it.getString("pickup_time")) in from..to }
}

internal val walletRoutes: List<Route> = listOf(
    Route("GET", "d2/user/go_go_coins") {
        ok(JSONObject().apply { for (key in listOf("credits", "usable_credits", "available_credits", "free_credits", "pending_credits", "pending_cpf")) put(key, wallet.getDouble(key)) })
    },
    Route("GET", "d2/user/go_go_coins/transactions") {
        val types = query["included_types"].orEmpty().split(',').filter { it.isNotEmpty() }
        ok(JSONObject().put("transactions", newestPage(between("transactions").filter { types.isEmpty() || it.getString("transaction_type") in types })))
    },
    Route("GET", "d2/user/go_go_coins/transactions/delivery_order_pending") { ok(newestPage(wallet.getJSONArray("pending_delivery_orders").objects())) },
    Route("GET", "d2/user/cash_credits") {
        val cash = wallet.getDouble("cash_credits")
        ok(JSONObject().put("cash_credits", cash).put("has_bank_account_information", wallet.has("bank_account"))
            .put("available_withdrawal", cash).put("available_balance", cash))
    },
    Route("GET", "d2/user/cash_credits/transactions") { ok(JSONObject().put("transactions", newestPage(wallet.getJSONArray("cash_credit_transactions").objects()))) },
    Route("GET", "d2/user/wallet/transactions") { ok(JSONObject().put("transactions", newestPage(between("partner_transactions")))) },
    Route("GET", "d2/user/wallet/withdrawal") { ok(withdrawStatus(wallet.getDouble("cash_credits"))) },
    Route("POST", "d2/user/wallet/withdrawal") { withdraw(json().getDouble("amount"), "cash_credits", "bank_transfer") },
    Route("GET", "d2/user/go_go_coins/withdraw_requests/status") { ok(withdrawStatus(wallet.getDouble("usable_credits"))) },
    Route("POST", "d2/user/go_go_coins/withdraw_requests") { withdraw(json().getString("amount").toDouble(), "usable_credits", "bank_transfer") },
    Route("GET", "d2/user/wallet/recent_requests") { ok(JSONArray(wallet.getJSONArray("requests").objects().takeLast(2).reversed())) },
    Route("GET", "d2/user/wallet/recent_partner_wallet_requests") {
        ok(JSONArray(wallet.getJSONArray("requests").objects().filter { it.getString("request_type") == "withdrawal" }.takeLast(2).reversed()))
    },
    Route("POST", "d2/user/go_go_coins/topup/other_pincode") { pincode("other") },
    Route("POST", "d2/user/go_go_coins/topup/circlek_pincode") { pincode("circlek") },
    Route("POST", "d2/user/go_go_coins/topup/seven_eleven_pincode") { pincode("seven_eleven") },
    Route("GET", "d2/user/go_go_coins/topup/packages") { ok(wallet.getJSONObject("packages").optJSONArray(query["topup_method"]) ?: JSONArray()) },
    Route("POST", "d2/user/go_go_coins/topup/bank_transfer") {
        // A multipart form: the receipt's file part and the package id's part.
        val id = Regex("name=\"topup_package_id\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").find(body)?.groupValues?.get(1)
        if (id == null || !body.contains("name=\"file\"")) error(422, "A receipt photo and a package are needed") else ok(pendingTopUp(id))
    },
    Route("PATCH", "d2/user/go_go_coins/topup_requests/{id}/cancel") {
        val request = wallet.getJSONArray("requests").objects().first { it.getInt("id") == params.getValue("id").toInt() }
        ok(request.put("status", "cancelled"))
    },
    Route("POST", "d2/user/go_go_coins/topup/paynow") {
        val request = pendingTopUp(query.getValue("topup_package_id"))
        ok(JSONObject().put("qrcode_url", "https://localhost/d2/user/go_go_coins/topup_requests/${request.getInt("id")}/qrcode.png"))
    },
    Route("POST", "d2/user/go_go_coins/topup/alipay") {
        val request = pendingTopUp(json().getString("topup_package_id"))
        ok(JSONObject().put("topup_request", request).put("order_string", "out_trade_no%3D${request.getInt("id")}"))
    },
    Route("POST", "d2/user/go_go_coins/topup/momo_wallet") {
        val request = pendingTopUp(query.getValue("topup_package_id"))
        ok(JSONObject().put("topup_request_id", request.getInt("id")).put("request_uuid", "momo-${request.getInt("id")}")
            .put("payment_url", "momo://pay?request=${request.getInt("id")}").put("amount", request.getInt("coins"))
            .put("result_code", 0).put("message", "OK"))
    },
    Route("POST", "d2/user/go_go_coins/topup/process_alipay_result") {
        // The payment's result names its request (out_trade_no); a successful one (9000) approves it.
        val id = Regex("out_trade_no=(\\d+)").find(json().optString("result"))?.groupValues?.get(1)?.toInt()
        val request = wallet.getJSONArray("requests").objects().firstOrNull { it.getInt("id") == id && it.getString("status") == "pending" }
        if (request == null || json().optString("resultStatus") != "9000") error(422, "The payment could not be confirmed")
        else {
            addCoins(request.getInt("coins").toDouble())
            request.put("status", "approved").also { transaction(it, "top_up", 1.0) }.let { ok(it) }
        }
    },
    Route("GET", "d2/user/statistics/earnings") { ok(earnings()) },
    Route("GET", "d2/user/statistics/rating") {
        val list = ratings()
        ok(JSONObject().apply {
            put("average_rating", if (list.isEmpty()) 0.0 else list.sumOf { it.getInt("rating") }.toDouble() / list.size)
            for (star in 1..5) put("star_${star}_count", list.count { it.getInt("rating") == star })
        })
    },
    Route("GET", "d2/user/rating_details") { ok(JSONArray(ratings().sortedByDescending { it.getString("pickup_time") })) },
    Route("GET", "d2/drivers/monthly_statement") {
        val month = "%04d-%02d".format(query.getValue("year").toInt(), query.getValue("month").toInt())
        val content = wallet.getJSONObject("statements").optString(month)
        if (content.isEmpty()) Reply(404, JSONObject().put("i18n_key", "No statement for $month").toString())
        else ok(JSONObject().put("content", content).put("i18n_key", JSONObject.NULL))
    },
)
