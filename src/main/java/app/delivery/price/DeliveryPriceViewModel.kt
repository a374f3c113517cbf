/*
 * Turns a delivery order's price into observable fields for data-bound price screens: a headline
 * line and a breakdown list for cash and for wallet, plus the cash-order flag, tid and raw price.
 * populatePrices fills them from an order already in hand, while loadPriceBreakDown fetches the
 * order from the repository first. Each breakdown item gets its label from getItemLabel, which
 * picks a string resource by item type or, for ITEM, uses the item's own localized text.
 */
package app.delivery.price

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.dialog2.ChatErrorHandler
import app.settings.AppLocale as CurrencyLocaleProvider
import app.settings.AppLocale
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderPrice
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import io.reactivex.disposables.CompositeDisposable

class DeliveryPriceViewModel(
        val deliveryOrderRepository: DeliveryOrderRepository,
        val exceptionHandler: ChatErrorHandler
) : ViewModel() {
    private val disposables = CompositeDisposable()
    val isCashOrder = ObservableBoolean(false)
    val cashPrice = ObservableField<PriceLineModel>()
    val cashDetails = ObservableField<List<PriceDetailModel>>()
    /**
     * Set only when the order has a wallet breakdown; otherwise it keeps whatever value it held
     * before.
     */
    val walletPrice = ObservableField<PriceLineModel>()
    val walletDetails = ObservableField<List<PriceDetailModel>>()
    val tid = ObservableField<String>()
    val price = ObservableField<DeliveryOrderPrice>()

    fun populatePrices(context: Context, deliveryOrder: DeliveryOrder) {
        val price = deliveryOrder.price
        // Always set: a missing cash breakdown or a missing amount shows as 0.0.
        cashPrice.set(
            PriceLineModel(R.drawable.ic_cash, context.getString(R.string.delivery_order_price_cash), price.cash?.amount?.toDouble() ?: 0.0)
        )

        // No cash breakdown or no details gives an empty list.
        cashDetails.set(
            price.cash?.details.orEmpty().map { PriceDetailModel(getItemLabel(it, context), it.amount.toDouble()) }
        )

        price.wallet?.also {
            walletPrice.set(PriceLineModel(R.drawable.ic_manage_wallet, context.getString(R.string.my_wallet), it.amount.toDouble()))
        }

        // HELP_BUY items are dropped from the wallet list only, by comparing the raw type against
        // its code; cash details keep them.
        walletDetails.set(
            price.wallet?.details.orEmpty()
                .filter { it.type != DeliveryOrderPrice.PriceBreakdown.Item.Type.HELP_BUY.code }
                .map { PriceDetailModel(getItemLabel(it, context), it.amount.toDouble()) }
        )

        isCashOrder.set(deliveryOrder.isCashOrder)
        tid.set(deliveryOrder.tid)

        // The this is needed because the local price shadows the field.
        this.price.set(deliveryOrder.price)
    }

    /**
     * Fetches the delivery order by uuid and shows its prices; a failed fetch goes to the
     * exception handler and leaves the prices as they were.
     */
    suspend fun loadPriceBreakDown(uuid: String, context: Context) {
        try {
            populatePrices(context, deliveryOrderRepository.getDeliveryOrderV3(uuid))
        } catch (e: Exception) {
            exceptionHandler.handleException(e)
        }
    }

    private fun getItemLabel(item: DeliveryOrderPrice.PriceBreakdown.Item, context: Context): String {
        // Any other result of findByValue, HELP_BUY included, gets an empty label.
        return when (DeliveryOrderPrice.PriceBreakdown.Item.Type.findByValue(item.type)) {
            DeliveryOrderPrice.PriceBreakdown.Item.Type.BASE -> context.getString(R.string.delivery_order_price_base)
            // CurrencyLocaleProvider is an import alias of AppLocale. Traditional Chinese uses
            // zhHK and every other locale uses enHK, and missing extras give an empty label.
            DeliveryOrderPrice.PriceBreakdown.Item.Type.ITEM -> when (CurrencyLocaleProvider.fromContext(context)) {
                AppLocale.TRADITIONAL_CHINESE -> item.extras?.zhHK.orEmpty()
                else -> item.extras?.enHK.orEmpty()
            }
            DeliveryOrderPrice.PriceBreakdown.Item.Type.PICKUP -> context.getString(R.string.delivery_order_price_pick_up)
            DeliveryOrderPrice.PriceBreakdown.Item.Type.DELIVERY -> context.getString(R.string.delivery_order_price_drop_off)
            DeliveryOrderPrice.PriceBreakdown.Item.Type.COD -> context.getString(R.string.delivery_order_price_cod)
            DeliveryOrderPrice.PriceBreakdown.Item.Type.FLEETCARD -> context.getString(R.string.delivery_order_price_fleetcard)
            DeliveryOrderPrice.PriceBreakdown.Item.Type.COUPON -> context.getString(R.string.delivery_order_price_coupon)
            else -> ""
        }
    }

    /**
     * Clears disposables as the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
