@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import hk.zenrotec.gogodriver.data.topup.Status
import hk.zenrotec.gogodriver.landing.wallet.GoCoinsTextView

/*
 * The wallet amount view's binding adapter (part of DataBindingUtilsKt, with
 * DataBindingUtils.kt), kept apart from DataBindingUtilsWallet.kt because GoCoinsTextView is not
 * in the build yet.
 */

/**
 * Whether a transaction's amount is a MoMo wallet one, and its status: the amount view colours a
 * MoMo amount by its status. No status leaves the view's status as it was.
 */
fun setIsMoMoWallet(view: GoCoinsTextView, isMoMo: Boolean, status: Status?) {
    view.moMoWallet = isMoMo
    if (status != null) view.status = status
}

/** The amount view's text size in sp (its textSize is in pixels, as its layout attribute gives it). */
fun setTextSizeSp(view: GoCoinsTextView, sizeSp: Int) {
    view.textSize = app.util4.spToPx(sizeSp).toFloat()
}

/**
 * A total price row's amount; an order that needs a quote shows "Quote needed" instead of the
 * amount.
 */
fun setTotalPriceText(view: GoCoinsTextView, amount: Double, needQuote: Boolean,
                      @Suppress("UNUSED_PARAMETER") allInclusive: Boolean) {
    if (needQuote) {
        view.amount = null
        view.text = view.context.getString(hk.zenrotec.gogodriver.R.string.price_breakdowon_quote_needed)
    } else {
        view.text = null
        view.amount = amount.toFloat()
    }
}
