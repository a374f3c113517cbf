package login

import analytics.AnalyticsTracker
import hk.zenrotec.gogodriver.login.LoginActivity

/**
 * Logs the driver out, recording the logout reason, then relaunches this activity.
 */
suspend fun LoginActivity.logoutAndRelaunch() {
    // Analytics and logout share one try, so a tracking failure skips the logout too.
    try {
        (dataAnalyticsConnector as AnalyticsTracker).trackNonFatalError("logout_reason" to 4)
        driverRepository2.logout()
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
        // Logout failed, so the activity is not relaunched.
        return
    }
    try {
        LoginActivity.restartForNotification(this)
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    }

}
