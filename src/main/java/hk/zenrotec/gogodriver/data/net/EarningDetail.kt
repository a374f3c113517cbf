/*
 * Holds one completed delivery from earnings data and exposes it through the BaseOrder interface.
 * The JSON keys completed_at and payment_method map onto pickupTime and paymentMethodType, while
 * tid, status and price fall back to defaults when absent. Equality and hashing use id, uuid,
 * status, pickupTime, price and tid, and leave out paymentMethodType and payer.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
class EarningDetail(
    override val id: Int,
    var tid: String = "",
    override val uuid: String,
    val status: DeliveryOrderStatus = DeliveryOrderStatus.PENDING,
    @Json(name = "completed_at") override val pickupTime: Date,
    val price: BigDecimal = BigDecimal.ZERO,
    @Json(name = "payment_method") val paymentMethodType: String,
    @Json(name = "payer") val payer: String
) : BaseOrder {

    override val displayedId: String get() = tid

    override val orderType: String get() = "Delivery"

    override val priceValue: Double get() = price.toDouble()

    fun isCashOrder(): Boolean {
        // The match is exact and case-sensitive, so "Cash" or any other value returns false.
        return listOf("cash", "pay_by_receiver").contains(paymentMethodType)
    }

    /**
     * Returns false for any other BaseOrder type, even one whose status matches.
     */
    override fun isStatusEqual(other: BaseOrder?): Boolean {
        if (other is EarningDetail) {
            return other.status == status
        }
        return false
    }

    override fun isStatusPending(): Boolean {
        return status == DeliveryOrderStatus.PENDING
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EarningDetail

        if (id != other.id) return false
        if (uuid != other.uuid) return false
        if (status != other.status) return false
        if (pickupTime != other.pickupTime) return false
        // BigDecimal equality also compares scale, so 10.0 and 10.00 count as different here;
        // hashCode uses the same rule, so the two stay consistent.
        if (price != other.price) return false
        if (tid != other.tid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + uuid.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + pickupTime.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + tid.hashCode()
        return result
    }

    override fun toString(): String =
        "EarningDetail(id=$id, tid=$tid, uuid='$uuid', status=$status, pickupTime=$pickupTime, price=$price)"
}
