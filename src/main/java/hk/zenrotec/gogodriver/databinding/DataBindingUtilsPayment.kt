@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.ImageView
import android.widget.TextView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod

/*
 * The total price breakdown's payment-method adapters (part of DataBindingUtilsKt, with
 * DataBindingUtils.kt): the primary line names how the client pays, with its icon.
 */

/** How the client pays, in words; no method clears the text. */
fun totalPriceBreakdownPrimaryText(view: TextView, paymentMethod: ClientPaymentMethod?) {
    val text = when (paymentMethod) {
        null -> null
        ClientPaymentMethod.CASH -> R.string.payment_method_cash
        ClientPaymentMethod.CASH_CREDIT -> R.string.payment_method_cash_credit
        ClientPaymentMethod.BANK_TRANSFER -> R.string.payment_method_bank_transfer
        ClientPaymentMethod.HKFPS -> R.string.payment_method_hkfps
        ClientPaymentMethod.CREDIT_CARD -> R.string.payment_method_credit_card
        ClientPaymentMethod.PREPAID_WALLET -> R.string.payment_method_prepaid_wallet
    }
    if (text == null) view.text = null else view.setText(text)
}

/** The payment method's icon: cash for cash, a card for card and transfer payments, a wallet for the wallet. */
fun totalPriceBreakdownPrimarySrc(view: ImageView, paymentMethod: ClientPaymentMethod?) {
    val icon = when (paymentMethod) {
        null -> 0
        ClientPaymentMethod.CASH -> R.drawable.ic_cash
        ClientPaymentMethod.CASH_CREDIT -> R.drawable.ic_cashcreditsnew
        ClientPaymentMethod.BANK_TRANSFER, ClientPaymentMethod.HKFPS, ClientPaymentMethod.CREDIT_CARD -> R.drawable.ic_credit_card
        ClientPaymentMethod.PREPAID_WALLET -> R.drawable.ic_icon_wallet
    }
    if (icon == 0) view.setImageDrawable(null) else view.setImageResource(icon)
}
