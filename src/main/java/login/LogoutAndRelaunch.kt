package login

import hk.zenrotec.gogodriver.login.LoginActivity

/**
 * Logs the driver out, recording the logout reason, then relaunches this activity.
 */
suspend fun LoginActivity.logoutAndRelaunch() {
    // Analytics and logout share one try, so a tracking failure skips the logout too.
    try {
        dataAnalyticsConnector.trackNonFatalError("logout_reason" to 4)
        driverRepository.logout()
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
        // Logout failed, so the activity is not relaunched.
        return
    }
    try {
        restartForNotification()
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    }

}
