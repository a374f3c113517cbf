/*
 * Calls setDocumentExpiryAlert on driverRepository2, passing any Exception to exceptionHandler
 * instead of propagating it.
 */
package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity

suspend fun LandingActivity.setDocumentExpiryAlertCoroutine() {
    try {
        driverRepository2.setDocumentExpiryAlert()
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    }
}
