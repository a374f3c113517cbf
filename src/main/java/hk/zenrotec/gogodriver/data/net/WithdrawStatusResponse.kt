/*
 * Wraps the list of withdrawal requests, each a Transaction, found under withdraw_requests.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.topup.Transaction

@JsonClass(generateAdapter = true)
data class WithdrawStatusResponse(@Json(name = "withdraw_requests") val requests: List<Transaction>)
