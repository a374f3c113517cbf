/*
 * Holds the Transaction records found under the JSON key transactions, which may be empty but not
 * null.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.topup.Transaction

@JsonClass(generateAdapter = true)
data class CashCreditsTransactionHistoryResponse(
        @field:Json(name = "transactions")
        val transactions: List<Transaction>
)
