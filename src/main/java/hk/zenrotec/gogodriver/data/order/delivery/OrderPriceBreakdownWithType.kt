/*
 * Holds a total-earnings string and a list of breakdown items. Per-method totals are read from the
 * first item whose key is cash or wallet, with that item's total parsed as a Double.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPriceBreakdownWithType(
    @field:Json(name = "total_earnings")
    val totalEarnings: String,

    val breakdowns : List<DeliveryOrderPriceBreakdownItem>
) {
    companion object {
        const val KEY_CASH: String = "cash"
        const val KEY_WALLET: String = "wallet"
    }

    /**
     * If no item has the key, or its total does not parse, the result is 0.0. For example, a cash
     * item with total "12.5" gives 12.5, and "abc" gives 0.0.
     */
    fun totalCashPayment(): Double {
        return breakdowns.find { it.key==KEY_CASH }?.total?.toDoubleOrNull() ?: 0.0
    }

    fun totalWalletPayment(): Double {
        return breakdowns.find { it.key==KEY_WALLET }?.total?.toDoubleOrNull() ?: 0.0
    }
}
