package app.landing

import app.dialog.AlertBuilder
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity

suspend fun LandingActivity.showDocumentExpiryAlertCoroutine() {
    try {
        // No dialog when the repository returns false; any exception goes to the handler below.
        val showAlert = driverRepository.getDocumentExpiryAlert()
        // The HK branch adds the logo title and makes both buttons record the alert.
        val isHong = configManager.localeSettings.locale.country == "HK"
        if (showAlert) {

            if (isHong) {
                val alert = AlertBuilder(getString(R.string.document_expiry_alert_title)).apply {
                    setDescription(getString(R.string.document_expiry_alert_description))
                    iconRes = R.drawable.alert_icon
                    titleRes = R.drawable.popup_logo

                    // In HK the positive button takes the retry path and the negative button the
                    // plain path.
                    setPositiveButton(getString(R.string.retry_alert_positive_btn)) { _, _ ->
                        setDocumentExpiryAlertRetry()
                    }

                    setNegativeButton(getString(R.string.retry_alert_negative_btn)) { _, _ ->
                        setDocumentExpiryAlert()
                    }
                }.build()

                // Both branches use the same fragment tag.
                alert.show(
                    supportFragmentManager,
                    "document_expiry_alert"
                )
            } else {
                val alert = AlertBuilder(getString(R.string.document_expiry_alert_title)).apply {
                    setDescription(getString(R.string.document_expiry_alert_description))
                    iconRes = R.drawable.alert_icon

                    setPositiveButton(getString(R.string.retry_alert_positive_btn)) { _, _ ->
                        setDocumentExpiryAlert()
                    }

                    // Outside HK the negative button has an empty handler and records nothing.
                    setNegativeButton(getString(R.string.retry_alert_negative_btn_en)) { _, _ ->
                    }
                }.build()

                alert.show(
                    supportFragmentManager,
                    "document_expiry_alert"
                )
            }
        }
    } catch (e: Exception) {
        ChatErrorHandler.handleError(exceptionHandler, e)
    }
}
