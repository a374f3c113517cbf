/*
 * Refreshes the profile and discards the result; any Exception goes to exceptionHandler instead of
 * the caller.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.BaseActivity

suspend fun BaseActivity.loadProfile() {
    try {
        driverRepository2.retrieveProfileDetails()
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    }
}
