/*
 * Shared contract for orders: identifiers, pickup time, numeric price and status checks, plus two
 * integer codes for payment medium.
 */
package hk.zenrotec.gogodriver.data.order

import java.util.Date

interface BaseOrder {

    companion object {
        const val PAYMENT_MEDIUM_CASH: Int = 1
        const val PAYMENT_MEDIUM_WALLET: Int = 2
    }

    val uuid: String

    val id: Int

    val orderType: String

    val displayedId: String

    val pickupTime: Date

    fun isStatusPending(): Boolean
    fun isStatusEqual(other: BaseOrder?): Boolean

    val priceValue: Double
}
