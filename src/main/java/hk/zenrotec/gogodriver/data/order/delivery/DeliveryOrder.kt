/*
 * Holds a delivery order as read from JSON by a Moshi-generated adapter and exposes it through the
 * BaseOrder interface. Stored fields carry the raw server data, and computed properties turn
 * payer, payment method, price and status into flags and display text.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import annotations.PriceAnnotation

import hk.zenrotec.gogodriver.data.net.models.HelpBuyType
import hk.zenrotec.gogodriver.data.net.models.StateHistory
import hk.zenrotec.gogodriver.data.order.BaseOrder

import java.util.Date

@JsonClass(generateAdapter = true)
data class DeliveryOrder(
    override val id: Int,
    var tid: String = "",
    override val uuid: String,
    var status: DeliveryOrderStatus,
    @Json(name = "package_type") val packageType: String?,
    @Json(name = "expired_at") override val pickupTime: Date,
    @Json(name = "drop_off_at") val dropOffAt: Date,
    val weight: Double,
    val length: Double,
    val height: Double,
    val width: Double,
    @Json(name = "help_buy_type") val helpBuyType: HelpBuyType?,
    val remark: String?,
    @Json(name = "merchant_order_number") val merchantOrderNumber: String?,
    val info: String?,
    val image: String?,
    @Json(name = "organization_name") val organizationName: String?,
    @Json(name = "user_id") val userId: Int?,
    val shipper: DeliveryOrderRole,
    val recipient: DeliveryOrderRole,
    @property:PriceAnnotation val price: DeliveryOrderPrice,
    @Json(name = "price_breakdown") val priceBreakdown: OrderPriceBreakdownWithType?,
    @Json(name = "payment_method") val paymentMethodType: String?,
    @Json(name = "payer") val payer: String?,
    @Json(name = "instant_delivery") val isInstantDelivery: Boolean,
    @Json(name = "request_at") val requestTime: Date,
    @Json(name = "state_histories") val stateHistories: List<StateHistory> = emptyList(),
    @Json(name = "signature") val signature: String? = null,
    @Json(name = "epod_photo") val epodPhoto: String? = null,
    @Json(name = "need_drop_off_code_verification") val needDropOffCode: Boolean?,
    @Json(name = "drop_off_code") var dropOffCode: String? = null
) : BaseOrder {

    override val orderType get() = "Delivery"
    // Shows tid, which is an empty string when the JSON omits it.
    override val displayedId get() = tid

    override val priceValue get() = price.deliveryFee()

    // 2 = not a cash order, 0 = cash combined with another payment source, 1 = cash only
    val paymentMedium: Int
        get() = if (!isCashOrder) 2 else if (priceBreakdown?.totalCashPayment() ?: 0.0 > 0.0 &&
            priceBreakdown?.totalWalletPayment() ?: 0.0 > 0.0
        ) 0
        else if (price.courierBreakdown?.any {
                // Example: a cash order with a cash total of 50 and a wallet total of 0 fails the
                // first test, so it gives 0 if any courier breakdown entry is typed "pay_by_gogox"
                // and 1 otherwise.
                it?.type == "pay_by_gogox"
            } == true
        ) 0
        else 1

    // When payer is null or any other value, both this and isPayByReceiver are false.
    val isPayBySender: Boolean
        get() = payer == "shipper"

    val isPayByReceiver: Boolean
        get() = payer == "recipient"

    // The hash depends only on uuid, so copies that differ in status or other fields still hash
    // alike.
    override fun hashCode(): Int = uuid.hashCode()

    val isSubsidized: Boolean
        get() = price.payByGOGOX() > 0.0

    // A null payment method gives false.
    val isCashOrder: Boolean
        get() = paymentMethodType in listOf("cash", "pay_by_receiver")

    fun hasTips(): Boolean = price.tips() > 0.0

    // Gives false for null and for any order type other than DeliveryOrder.
    override fun isStatusEqual(other: BaseOrder?): Boolean {
        return other is DeliveryOrder && other.status == status
    }

    override fun isStatusPending(): Boolean {
        return status == DeliveryOrderStatus.PENDING
    }

    val isPicked: Boolean
        get() = status.isPicked

    // toInt truncates, so a length of 30.7, width 20, height 10 and weight 5.9 give "30*20*10cm,
    // ≤5kg".
    val dimensionText: String
        get() = "${length.toInt()}*${width.toInt()}*${height.toInt()}cm, ≤${weight.toInt()}kg"
}
