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
