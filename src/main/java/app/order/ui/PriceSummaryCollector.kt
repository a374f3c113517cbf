/*
 * Computes the price figures for one detailed order and publishes them as a single
 * TotalPriceBreakdown on the view model. It sorts the payment method into card-like or cash, picks
 * the service charge from the breakdown items and derives the totals.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.DetailedOrder

class PriceSummaryCollector(private val viewModel: PriceViewModel, private val order: DetailedOrder) {
    suspend fun summarize() {
        val config = viewModel.serverConfigConnector2.get()
        val isCreditCard = order.paymentMethod in listOf(ClientPaymentMethod.CASH_CREDIT,
                                                         ClientPaymentMethod.CREDIT_CARD,
                                                         ClientPaymentMethod.HKFPS,
                                                         ClientPaymentMethod.PREPAID_WALLET)
        // The "need_premium_service" amount is replaced by the collect-fees item when that item
        // exists. toInt later truncates the charge, so 12.9 becomes 12.
        val serviceCharge = order.priceBreakdown.items.firstOrNull { it.key == "need_premium_service" }?.amount ?: 0.0
        var serviceCharge3 = serviceCharge

        val needPaySc = order.priceBreakdown.items.firstOrNull { it.key == "help_gogox_collect_fees" }?.amount
        if (needPaySc != null) {
            serviceCharge3 = needPaySc
        }
        val isOrderResent = order.paymentMethod == ClientPaymentMethod.HKFPS
        val goodsPrice = (order.basePrice?.amount ?: 0.0) + order.tips.amount
        val collectionFee = order.companyTips?.amount ?: 0.0
        // With base 100, tips 20, subsidy 10 and company tips 5: a credit card gives 135, HKFPS
        // gives 120, and cash gives 15 while passing 120 as the cash price.
        val totalPrice = when {
            isCreditCard && isOrderResent -> goodsPrice
            isCreditCard -> goodsPrice + order.subsidy.amount + collectionFee
            else -> order.subsidy.amount + collectionFee
        }
        // Positional, as TotalPriceBreakdown is a Java class: payment method, cash-credit price
        // (primaryCost), total (walletCost), cash disabled (walletShowGoCoins), need quote, all
        // inclusive, service charge, subsidy and collection fee (companyTips).
        viewModel.totalPriceBreakdown.set(TotalPriceBreakdown(
                if(order.corporate == true) ClientPaymentMethod.BANK_TRANSFER else order.paymentMethod,
                if(!isCreditCard) goodsPrice else 0.0,
                totalPrice,
                !config.hasCashCreditWallet(),
                order.priceBreakdown.needQuote,
                order.isPriceAllInclusive ?: false,
                serviceCharge3.toInt(),
                order.subsidy.amount,
                collectionFee))
    }
}
