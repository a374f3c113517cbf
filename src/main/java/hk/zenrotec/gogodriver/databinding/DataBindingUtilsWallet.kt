@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.TextView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.topup.RecentWalletRequest
import hk.zenrotec.gogodriver.data.topup.RequestStatus
import hk.zenrotec.gogodriver.data.topup.Status
import hk.zenrotec.gogodriver.data.topup.TopUp
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import hk.zenrotec.gogodriver.data.topup.TopUpStatus
import hk.zenrotec.gogodriver.data.topup.Transaction
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderPrice

/*
 * The wallet's binding adapters (part of DataBindingUtilsKt, with DataBindingUtils.kt): the
 * top-up methods list and the transaction history's rows. A missing value clears the text.
 */

/** A top-up method's name. */
fun setTopUpTitle(view: TextView, topUp: TopUp?) {
    if (topUp == null) view.text = null else view.setText(topUp.topUpMethod.title)
}

/** A top-up method's description (a method without one shows none). */
fun setTopUpDescription(view: TextView, topUp: TopUp?) {
    val description = topUp?.topUpMethod?.description ?: 0
    if (description == 0) view.text = null else view.setText(description)
}

/** A transaction's status, in words. */
fun setTransactionHistoryItemText(view: TextView, status: Status?) {
    val text = when (status) {
        null -> null
        Status.PENDING -> R.string.transaction_status_pending
        Status.APPROVED -> R.string.transaction_status_approved
        Status.REJECTED -> R.string.transaction_status_rejected
        Status.INCOMPLETE -> R.string.transaction_status_incomplete
        Status.CANCELLED -> R.string.transaction_status_cancelled
        Status.FAILED -> R.string.transaction_status_failed
        Status.PENDING_DELIVERY_ORDER -> R.string.transaction_status_pending_delivery_order
    }
    if (text == null) view.text = null else view.setText(text)
}

/**
 * A transaction's method: the top-up method's name where the request names one of the app's
 * methods (by its id, as the server sends it), "Bank transfer" for a withdrawal paid to the bank
 * account, the server's text for any other method, and nothing for requests that have no method.
 */
fun setTransactionHistoryMethodText(view: TextView, request: RequestStatus?) {
    val method: String? = when (request) {
        is TopUpStatus -> return setTopUpMethodText(view, request.topUpMethod)
        is Transaction -> request.transactionMethod
        is RecentWalletRequest -> request.transactionMethod
        else -> null
    }
    val known = TopUpMethod.values().find { it.id == method }
    // A withdrawal's method, paid out to the bank account.
    if (known == null && method == DeliveryOrderPrice.BANK_TRANSFER) return view.setText(R.string.payment_method_bank_transfer)
    if (known != null) setTopUpMethodText(view, known) else view.text = method
}

private fun setTopUpMethodText(view: TextView, method: TopUpMethod?) {
    if (method == null) view.text = null else view.setText(method.title)
}
