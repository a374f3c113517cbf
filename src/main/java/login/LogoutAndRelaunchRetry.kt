package login

import analytics.AnalyticsTracker
import hk.zenrotec.gogodriver.login.LoginActivity

/**
 * Logs the driver out, recording the logout reason, then relaunches this activity.
 */
suspend fun LoginActivity.logoutAndRelaunchRetry() {
    // A tracking failure here also skips the logout.
    try {
        (dataAnalyticsConnector as AnalyticsTracker).trackNonFatalError("logout_reason" to 4)
        driverRepository2.logout()
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
        // No relaunch when logout fails; the error is only reported.
        return
    }
    try {
        LoginActivity.restartForNotification(this)
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    }


}
