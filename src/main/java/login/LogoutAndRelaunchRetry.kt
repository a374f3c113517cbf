package login

import hk.zenrotec.gogodriver.login.LoginActivity

/**
 * Logs the driver out, recording the logout reason, then relaunches this activity.
 */
suspend fun LoginActivity.logoutAndRelaunchRetry() {
    // A tracking failure here also skips the logout.
    try {
        dataAnalyticsConnector.trackNonFatalError("logout_reason" to 4)
        driverRepository.logout()
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
        // No relaunch when logout fails; the error is only reported.
        return
    }
    try {
        restartForNotification()
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    }


}
