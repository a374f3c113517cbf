/*
 * Holds one wallet request read from JSON, with snake_case keys mapped by @Json and parsed by
 * RecentWalletRequestJsonAdapter. requestType, createdAt and amount must be present, and id falls
 * back to 0 only when its key is absent.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import hk.zenrotec.gogodriver.data.Price

import java.util.Date

@JsonClass(generateAdapter = true)
data class RecentWalletRequest(
    override val id: Int? = 0,
    @Json(name = "request_type")
    val requestType: String,
    @Json(name = "transaction_method")
    val transactionMethod: String? = null,
    @Json(name = "rejection_reason_text")
    val rejectionReason: String? = null,
    @Json(name = "created_at")
    override val createdAt: Date,
    override val status: Status? = null,
    val amount: Price,
    val coins: Int? = null,
    @Json(name = "bonus_coins")
    val bonusCoins: Int? = null,
    @Json(name = "package_name")
    val packageName: String? = null,
    @Json(name = "cutoff_date")
    val cutoffDate: Date? = null,
    val notes: String? = null
) : RequestStatus() {
    /**
     * Unwraps the Price so RequestStatus callers get a plain Double.
     */
    override fun getAmount(): Double = amount.amount
}
