/*
 * Fills the payment section's observable fields from one order: the icon, the payer side, which
 * fee rows show and the formatted amounts in the current language. Cash orders show a cash fee
 * plus an optional app-paid row; other orders put the whole amount into the app-paid row.
 */
package app.delivery

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import util.currency.CurrencyFormatter
import java.math.BigDecimal

fun DeliveryOrderViewModel.updatePriceDisplay(order: DeliveryOrder) {

    val currentLang = currentLanguage
    // The payment row's icon (ivPaymentMethod), which the binding reads and nothing else sets: cash, or paid through the app, as the completed orders' rows show it.
    paymentMethodTypeIcon.set(if (order.isCashOrder) R.drawable.img_cash else R.drawable.img_gold_logo_light)


            if (order.isCashOrder) {
                // A payer containing "shipper" anywhere counts as shipper-paid; a null payer
                // becomes empty and so falls to the consignee side.
                val categoryKey = if (order.payer.orEmpty().contains("shipper")) "shipper_pays" else "consignee_pays"
                paymentMethodType.set(if (categoryKey == "shipper_pays") R.string.delivery_order_details_shipper_side else R.string.delivery_order_details_consignee_side)
                isCashPaymentMethodVisible.set(true)
                // totalEarnings wins when present; only when it is null does the fee fall back to
                // userCharge() plus tips().
                order.price.totalEarnings?.let { pay ->
                    totalFeeText.set(CurrencyFormatter.formatCurrencyNumber(currentLang, BigDecimal(pay), 1, 1))
                } ?: run {
                    totalFeeText.set(CurrencyFormatter.formatCurrency(currentLang, order.price.userCharge() + order.price.tips()))
                }
                // For a cash order the app-paid row shows only when the order is subsidized,
                // though its text is set either way.
                isPayByGOGOXVisible.set(order.isSubsidized)
                payByGOGOXFeeText.set(CurrencyFormatter.formatCurrency(currentLang, order.price.payByGOGOX()))
            } else {
                // Non-cash orders hide the cash row and show one app-paid total: user charge plus
                // tips plus payByGOGOX.
                isCashPaymentMethodVisible.set(false)
                isPayByGOGOXVisible.set(true)
                payByGOGOXFeeText.set(CurrencyFormatter.formatCurrency(currentLang, order.price.userCharge() + order.price.tips() + order.price.payByGOGOX()))
            }

}
