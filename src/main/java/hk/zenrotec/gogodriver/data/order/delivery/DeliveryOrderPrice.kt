package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import annotations.DisconnectHandler

@JsonClass(generateAdapter = true)
@DisconnectHandler
data class DeliveryOrderPrice(
    @DisconnectHandler
    @field:Json(name = "courier_breakdown")
    val courierBreakdown: List<DeliveryOrderPriceItem>?,
    @DisconnectHandler
    @field:Json(name = "tip")
    val tips: Double? = null,
    @field:Json(name = "total_earnings")
    val totalEarnings: String? = null,
    @field:Json(name = "total_before_commission")
    val totalEarningsBeforeCommission: String? = null,
    @field:Json(name = "cash")
    val cash: PriceBreakdown? = null,
    @field:Json(name = "wallet")
    val wallet: PriceBreakdown? = null
){

    /**
     * amount and details have no defaults and are non-null, so the generated adapter rejects a
     * cash or wallet object that lacks either field.
     */
    @JsonClass(generateAdapter = true)
    data class PriceBreakdown(
        @field:Json(name = "amount")
        val amount: String,
        @field:Json(name = "details")
        val details: List<Item>,
    ){

        @JsonClass(generateAdapter = true)
        data class Item(
            @field:Json(name = "amount")
            val amount: String,
            @field:Json(name = "type")
            val type: String,
            @field:Json(name = "extras")
            var extras: Extras? = null
        ) {

            /**
             * Both locales are required, so an extras object missing either one fails to parse.
             */
            @JsonClass(generateAdapter = true)
            data class Extras(
                @field:Json(name = "en_HK")
                val enHK: String,
                @field:Json(name = "zh_HK")
                val zhHK: String,
            )

            enum class Type(val code: String) {
                BASE_CHARGE("base_charge"),
                NIGHT_SURCHARGE("night_surcharge"),
                CUSTOM_SURCHARGE("custom_surcharge"),
                COMMISSION("commission"),
                PAY_BY_GOGOX("pay_by_gogox"),
                TIP("tip"),
                LATE_PENALTY("late_penalty"),
                HELP_BUY("help_buy"),
                // The courier price lines that DeliveryPriceViewModel labels; each code is the
                // constant's name in lower case, the rule the codes above follow.
                BASE("base"),
                ITEM("item"),
                PICKUP("pickup"),
                DELIVERY("delivery"),
                COD("cod"),
                FLEETCARD("fleetcard"),
                COUPON("coupon");

                /**
                 * Returns the wire code, so string templates print e.g. "tip" rather than "TIP".
                 */
                override fun toString(): String {
                    return code
                }

                companion object {
                    /**
                     * Searches every constant in turn and returns null for a code no constant has,
                     * such as "pay_by_shipper".
                     */
                    fun findByValue(code: String): Type? {
                        return values().firstOrNull { it.code == code }
                    }
                }
            }
        }
    }

    companion object {
        const val LATE_PENALTY = "late_penalty"
        const val COMMISSION = "commission"
        /**
         * Neither payer code has a Type constant, so the totals below match entries against these
         * raw strings.
         */
        const val PAY_BY_SHIPPER = "pay_by_shipper"
        const val PAY_BY_RECEIVER = "pay_by_receiver"
        const val PAY_BY_GOGOX = "pay_by_gogox"
        const val TIPS = "tip"
        const val BASE_CHARGE = "base_charge"

        const val BANK_TRANSFER = "bank_transfer"
        const val CASH_EARNINGS = "cash_earnings"
    }

    // Each amount below takes only the first matching entry of every source.
    fun userCharge() = run {
        (courierBreakdown?.firstOrNull {
            (it.type == PAY_BY_SHIPPER || it.type == PAY_BY_RECEIVER)
        }?.amount ?: 0.0) + run {
            (cash?.details.orEmpty() + wallet?.details.orEmpty()).firstOrNull {
                (it.type == PAY_BY_SHIPPER || it.type == PAY_BY_RECEIVER || it.type == BASE_CHARGE)
            }?.amount?.toDoubleOrNull() ?: 0.0
        }
    }

    /**
     * The wallet details are searched but the cash details are not, so a pay_by_gogox entry under
     * cash is not counted.
     */
    fun payByGOGOX() = (courierBreakdown?.firstOrNull { (it.type == PAY_BY_GOGOX) }?.amount ?: 0.0)+
            (wallet?.details.orEmpty().firstOrNull { (it.type == PAY_BY_GOGOX) }?.amount?.toDoubleOrNull() ?: 0.0)

    /**
     * Uses the same courier and cash-then-wallet lookup as userCharge, plus tips(). Example:
     * courier pay_by_shipper 100.0, cash base_charge "80" and a tip field of 10.0 give 100 + 80 +
     * 10 = 190.0.
     */
    fun payByClient() = (courierBreakdown?.firstOrNull {
            (it.type == PAY_BY_SHIPPER || it.type == PAY_BY_RECEIVER)
        }?.amount ?: 0.0) + ((cash?.details.orEmpty() + wallet?.details.orEmpty()).firstOrNull {
        (it.type == BASE_CHARGE || it.type == PAY_BY_SHIPPER || it.type == PAY_BY_RECEIVER)
    }?.amount?.toDoubleOrNull() ?: 0.0) + (tips())

    /**
     * Adds the first "tip" detail from cash or wallet to the top-level tip field, so when a tip
     * appears in both places both values are summed.
     */
    fun tips() = (setOf(TIPS).let { s ->
        (cash?.details.orEmpty() + wallet?.details.orEmpty()).firstOrNull { s.contains(it.type) }
    }?.amount?.toDoubleOrNull() ?: 0.0) + (tips ?: 0.0 )

    fun commission() = (courierBreakdown?.firstOrNull { (it.type == COMMISSION) }?.amount ?: 0.0) +
            (wallet?.details.orEmpty().firstOrNull { (it.type == COMMISSION) }?.amount?.toDoubleOrNull() ?: 0.0)
    fun latePenalty() = (courierBreakdown?.firstOrNull { (it.type == LATE_PENALTY) }?.amount ?: 0.0) +
            (wallet?.details.orEmpty().firstOrNull { (it.type == LATE_PENALTY) }?.amount?.toDoubleOrNull() ?: 0.0)
    /**
     * Subtracting tips() cancels the tip that payByClient added. With the example above and no
     * pay_by_gogox, this gives 190 - 10 = 180.0.
     */
    fun deliveryFee() = payByClient() - tips() + payByGOGOX()

    /**
     * For a cash order only commission, pay_by_gogox and late penalty count. Otherwise the client
     * payment, tips included, is added as well.
     */
    fun wallet(isCashOrder: Boolean): Double {
        return if (isCashOrder) {
            commission() + payByGOGOX() + latePenalty()
        } else {
            payByClient() + payByGOGOX() + commission() + latePenalty()
        }
    }
}
