/*
 * Builds the observable price rows for the delivery order that is selected in the repository.
 * Every field is computed once at construction from that order's price and cash, payer flags. Each
 * row carries string and drawable resource ids, an amount and a sign from signOf. The breakdown
 * list holds only the nonzero charges.
 */
package delivery.price.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository

class DeliveryOrderPriceViewModel(deliveryOrderRepository: DeliveryOrderRepository) : ViewModel() {

    /**
     * The order is read once here. The cast throws if the selected order is null or is not a
     * DeliveryOrder, so an order must be selected before this view model is created.
     */
    val order = deliveryOrderRepository.selectedOrder.value as DeliveryOrder
    private val price = order.price

    // base price
    val deliveryFee = ObservableField(
        IconPriceItem(
            price = price.deliveryFee(),
            icon = R.drawable.img_my_earning,
            title = R.string.DeliveryOrderPrice_Title_DeliveryFee
        )
    )
    /**
     * Like deliveryFee, this uses the three-argument constructor, so its sign is NORMAL whatever
     * the amount.
     */
    val tips: ObservableField<IconPriceItem> = ObservableField(
        IconPriceItem(
            price = price.tips(),
            icon = R.drawable.img_tips,
            title = R.string.Price_Title_Tips
        )
    )

    val cashOrder = ObservableBoolean(order.isCashOrder)
    val clientPayment = ObservableField(
        IconPriceItem(
            price = price.payByClient(),
            icon = R.drawable.img_my_wallet,
            title = R.string.DeliveryOrderPrice_Title_PayToClient,
            sign = price.payByClient().signOf()
        )
    )
    /**
     * The Collect title is used only when the receiver pays and the sender does not. Every other
     * payer combination gets Total_Receive.
     */
    val clientPaymentNote = ObservableField(
        listOf(
            TitlePriceItem(
                title = if (!order.isPayBySender && order.isPayByReceiver) R.string.Common_Collect else R.string.Total_Receive,
                price = price.payByClient(),
                sign = price.payByClient().signOf()
            )
        )
    )

    /**
     * The wallet amount is computed once with the cash flag, and that same value feeds both the
     * price and the sign.
     */
    val walletBalance = price.wallet(order.isCashOrder).let { wallet ->
        ObservableField(
            IconPriceItem(
                price = wallet,
                icon = R.drawable.img_balance,
                title = R.string.DeliveryOrderPrice_Title_OrderBalance,
                sign = wallet.signOf()
            )
        )
    }

    val breakdownItems: ObservableField<List<TitlePriceItem>> = ObservableField()

    /**
     * Adds up to four rows in a fixed order, each only when its amount is nonzero. The client
     * payment row is also skipped for cash orders, so a cash order with payByClient 50 gets no
     * confirmed payment row.
     */
    init {
        breakdownItems.set(ArrayList<TitlePriceItem>().apply {
            if (price.payByClient() != 0.0 && !order.isCashOrder) {
                add(
                    TitlePriceItem(
                        title = R.string.DeliveryOrderPrice_Title_ConfirmedPayment,
                        price = price.payByClient(),
                        sign = price.payByClient().signOf()
                    )
                )
            }
            if (price.payByGOGOX() != 0.0) {
                add(
                    TitlePriceItem(
                        title = R.string.OrderPrice_Title_GoGoX_Payment,
                        price = price.payByGOGOX(),
                        sign = price.payByGOGOX().signOf()
                    )
                )
            }
            if (price.commission() != 0.0) {
                add(
                    TitlePriceItem(
                        title = R.string.OrderPrice_Title_Commission,
                        price = price.commission(),
                        sign = price.commission().signOf()
                    )
                )
            }
            if (price.latePenalty() != 0.0) {
                add(
                    TitlePriceItem(
                        title = R.string.TaskDetail_Content_LatePenalty,
                        price = price.latePenalty(),
                        sign = price.latePenalty().signOf()
                    )
                )
            }
        })
    }

    companion object {
        /**
         * For example, -12.5 maps to NEGATIVE and 0.0 to NORMAL. NaN also maps to NORMAL, because
         * both comparisons are false.
         */
        fun Double.signOf(): PriceSign {
            return if (this > 0) PriceSign.POSITIVE else if (this < 0) PriceSign.NEGATIVE else PriceSign.NORMAL
        }
    }
}
