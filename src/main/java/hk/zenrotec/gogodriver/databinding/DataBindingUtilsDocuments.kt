@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.TextView
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The driver documents' binding adapters (part of DataBindingUtilsKt, with DataBindingUtils.kt).
 * A document's status is the server's word for it, as Driver reads it: "confirmed", "pending" or
 * "uploaded" (waiting for review), "rejected", "expired", "not_yet_uploaded".
 */

private fun documentStatusText(status: String?): Int? = when (status) {
    "confirmed" -> R.string.document_status_confirmed
    "pending", "uploaded" -> R.string.document_status_pending
    "rejected" -> R.string.document_status_rejected
    "expired" -> R.string.document_status_expired
    "not_yet_uploaded" -> R.string.document_status_not_yet_uploaded
    else -> null
}

/** A document's status, in words; an unknown status is shown as sent, none clears the text. */
fun setDocumentStatus(view: TextView, status: String?) {
    val text = documentStatusText(status)
    if (text == null) view.text = status else view.setText(text)
}

/** As setDocumentStatus; a verified document with an expiry date also says until when it is valid. */
fun setDocumentStatusWithExpiryDate(view: TextView, status: String?, expiryDate: Date?) {
    if (status == "confirmed" && expiryDate != null) {
        val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(expiryDate)
        view.text = view.context.getString(R.string.document_status_confirmed_until, date)
    } else {
        setDocumentStatus(view, status)
    }
}

/**
 * The pick-order list's empty state when documents have expired: how many need uploading, or,
 * when all of them are uploaded, that they wait for review.
 */
fun setDocumentExpiredText(view: TextView, driver: Driver?) {
    driver ?: return
    val context = view.context
    view.text = when {
        driver.isOverOneDocumentExpired ->
            context.getString(R.string.document_expired_many, driver.expiredDocumentTypes.size)
        driver.isOneDocumentExpired -> context.getString(R.string.document_expired_one)
        else -> context.getString(R.string.document_expired_pending)
    }
}
