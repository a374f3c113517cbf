/*
 * Calls setDocumentExpiryAlert on driverRepository2 and hands any Exception to exceptionHandler;
 * the HK dialog's positive button launches it.
 */
package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity

suspend fun LandingActivity.setDocumentExpiryAlertRetryCoroutine() {
    try {
        driverRepository2.setDocumentExpiryAlert()
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    }
}
