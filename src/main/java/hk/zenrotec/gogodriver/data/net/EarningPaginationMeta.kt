/*
 * Holds the pagination state and earnings totals that come with one page of earning entries. Each
 * snake_case JSON key maps onto a camelCase property.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The JSON keys next_page, prev_page, pay_by_gogox and total_count may be absent or null. Every
 * other key must be present and non-null, or decoding fails. Money amounts are BigDecimal, so the
 * decimal digits are kept exactly as received.
 */
@JsonClass(generateAdapter = true)
data class EarningPaginationMeta(@Json(name = "current_page") val currentPage : Int,
                                 @Json(name = "next_page") val nextPage : Int?,
                                 @Json(name = "prev_page") val prevPage : Int?,
                                 @Json(name = "total_pages") val totalPages : Int,
                                 @Json(name = "total_earnings") val totalEarnings : BigDecimal,
                                 @Json(name = "bank_transfer") val bankTranfer : BigDecimal,
                                 @Json(name = "pay_by_gogox") val payByGOGOX : BigDecimal?,
                                 @Json(name = "cash_earnings") val cashEarnings : BigDecimal,
                                 @Json(name = "credit_card_earnings") val creditCardEarnings : BigDecimal,
                                 @Json(name = "penalties") val penalties : BigDecimal,
                                 @Json(name = "total_count") val totalCount : Int?)
