/*
 * Loads the driver's profile details from the repository, handing any exception to the activity's
 * exception handler instead of throwing.
 */
package app.core3

import hk.zenrotec.gogodriver.BaseActivity

internal suspend fun profileRetriever(activity: BaseActivity): Unit {
    try {
        val repository = activity.driverRepository2
        repository.retrieveProfileDetails()
    } catch (e: Exception) {
        activity.exceptionHandler.handleException(e)
    }

}
