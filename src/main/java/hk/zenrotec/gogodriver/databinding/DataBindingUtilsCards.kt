@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.view.View
import android.widget.TextView
import app.order.ui.TotalPriceBreakdown
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod

/*
 * Binding adapters of the order cards, the price breakdown and the driving-mode suggestion
 * (part of DataBindingUtilsKt, with DataBindingUtils.kt).
 */

/**
 * The driving-mode suggestion's pickup row: the radius-filter suggestion when one is offered,
 * else the suggested radii text.
 */
fun setPickupSuggestion(view: TextView, showRadiusFilterSuggestion: Boolean, radiusSuggestion: String?) {
    if (showRadiusFilterSuggestion) {
        view.setText(R.string.pickup_radius_filter_suggestion)
    } else {
        view.text = radiusSuggestion
    }
}

/** The drop-off icon moves down while the drop-off code alert shows above it. */
fun setMarginTopBasedOnVisibility(view: View, alertVisible: Boolean) {
    val margin = if (alertVisible) view.resources.getDimensionPixelSize(R.dimen.drop_off_icon_alert_margin_top) else 0
    setTopMargin(view, margin)
}

/** A completed delivery's cost: its price as the item holds it. */
fun setCompletedDeliveryCost(view: TextView, @Suppress("UNUSED_PARAMETER") status: Int, price: String?) {
    view.text = price
}

/**
 * The order card's price remark: how the client pays, the rental hours, the premium service and
 * cargo insurance fees and the order's remark, joined; nothing while the remark is hidden.
 */
fun setPriceRemarkText(
    view: TextView,
    paymentMethod: ClientPaymentMethod?,
    rentHours: Double?,
    needPremiumService: Boolean,
    premiumServiceFee: Int,
    cargoInsuranceFee: Int,
    @Suppress("UNUSED_PARAMETER") newPriceBreakdown: Boolean,
    remark: String?,
    @Suppress("UNUSED_PARAMETER") showPaymentMethod: Boolean,
    showPriceRemark: Boolean,
    @Suppress("UNUSED_PARAMETER") expanded: Boolean,
) {
    if (!showPriceRemark) {
        view.text = null
        return
    }
    val res = view.resources
    val parts = ArrayList<String>()
    if (paymentMethod != null) {
        totalPriceBreakdownPrimaryText(view, paymentMethod)
        parts.add(view.text.toString())
    }
    if (rentHours != null && rentHours > 0) {
        parts.add(res.getString(R.string.price_remark_rent_hours, rentHours.toBigDecimal().stripTrailingZeros().toPlainString()))
    }
    if (needPremiumService && premiumServiceFee > 0) {
        parts.add(res.getString(R.string.price_remark_premium_service, premiumServiceFee))
    }
    if (cargoInsuranceFee > 0) {
        parts.add(res.getString(R.string.price_remark_cargo_insurance, cargoInsuranceFee))
    }
    if (!remark.isNullOrBlank()) {
        parts.add(remark)
    }
    view.text = parts.joinToString(" · ")
}

/** The platform-paid row's label. */
fun bindPaidByGGXText(view: TextView, @Suppress("UNUSED_PARAMETER") breakdown: TotalPriceBreakdown?) {
    view.setText(R.string.OrderPrice_Title_GoGoX_Payment)
}

/** The wallet row's label: GoCoins when the wallet part is paid in coins, else the wallet. */
fun bindPrimaryText(view: TextView, breakdown: TotalPriceBreakdown?) {
    if (breakdown == null) {
        view.text = null
    } else {
        view.setText(if (breakdown.walletShowGoCoins) R.string.wallet_label_gocoins else R.string.wallet_label_wallet)
    }
}
