package app.delivery

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import util.currency.CurrencyFormatter

fun DeliveryOrderViewModel.updatePriceDisplay(order: DeliveryOrder) {

    val currentLang = currentLanguage


            if (order.isCashOrder) {
                // Any payer containing "shipper" counts as shipper-paid. Everything else,
                // including empty, counts as consignee-paid.
                val categoryKey = if (order.payer.contains("shipper")) "shipper_pays" else "consignee_pays"
                payerLabel.set(if (categoryKey == "shipper_pays") R.string.delivery_order_details_shipper_side else R.string.delivery_order_details_consignee_side)
                isCash.set(true)
                // An explicit totalEarnings takes precedence over userCharge plus tips.
                order.price.totalEarnings?.let { pay ->
                    earningsText.set(CurrencyFormatter.formatCurrencyNumber(currentLang, pay))
                } ?: run {
                    earningsText.set(CurrencyFormatter.formatCurrency(currentLang, order.price.userCharge() + order.price.tips()))
                }
                subsidized.set(order.isSubsidized)
                amountText.set(CurrencyFormatter.formatCurrency(currentLang, order.price.payByGOGOX()))
            } else {
                isCash.set(false)
                // Non-cash orders are always shown as subsidized.
                subsidized.set(true)
                // For non-cash orders, all three price parts are added, e.g. 100 + 10 + 20 gives
                // 130.
                amountText.set(CurrencyFormatter.formatCurrency(currentLang, order.price.userCharge() + order.price.tips() + order.price.payByGOGOX()))
            }

}
