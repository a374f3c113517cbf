/*
 * Fetches whether a document expiry alert is due and, if so, shows an AlertBuilder dialog tagged
 * document_expiry_alert. Button taps launch setDocumentExpiryAlert coroutines in lifecycleScope,
 * independent of this call; any Exception from the fetch or dialog goes to exceptionHandler.
 */
package app.landing

import app.dialog.AlertBuilder
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity

suspend fun LandingActivity.showDocumentExpiryAlertCoroutine() {
    try {
        val showAlert = driverRepository2.getDocumentExpiryAlert()
        // isHong is true only when the configured language's locale country is exactly "HK",
        // compared case-sensitively.
        val isHong = configManager.language.locale.country == "HK"
        if (showAlert) {

            // The HK variant adds the popup_logo title image, routes the positive button to the
            // retry coroutine and the negative button to the plain one.
            if (isHong) {
                val alert = AlertBuilder(getString(R.string.document_expiry_alert_title)).apply {
                    setDescription(getString(R.string.document_expiry_alert_description))
                    iconRes = R.drawable.alert_icon
                    titleRes = R.drawable.popup_logo
                    dismissOnTap = true

                    setPositiveButton(getString(R.string.retry_alert_positive_btn)) {
                        lifecycleScope.launch { setDocumentExpiryAlertRetryCoroutine() }
                    }

                    setNegativeButton(getString(R.string.retry_alert_negative_btn)) {
                        lifecycleScope.launch { setDocumentExpiryAlertCoroutine() }
                    }
                }.build()

                alert.show(
                    supportFragmentManager,
                    "document_expiry_alert"
                )
            } else {
                // Otherwise there is no title image, the positive button triggers
                // setDocumentExpiryAlertCoroutine and the negative button's callback is empty.
                val alert = AlertBuilder(getString(R.string.document_expiry_alert_title)).apply {
                    setDescription(getString(R.string.document_expiry_alert_description))
                    iconRes = R.drawable.alert_icon
                    dismissOnTap = true

                    setPositiveButton(getString(R.string.retry_alert_positive_btn)) {
                        lifecycleScope.launch { setDocumentExpiryAlertCoroutine() }
                    }

                    setNegativeButton(getString(R.string.retry_alert_negative_btn_en)) {
                    }
                }.build()

                alert.show(
                    supportFragmentManager,
                    "document_expiry_alert"
                )
            }
        }
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    }
}
