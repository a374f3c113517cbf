/*
 * Passes each uploadEvents value from the vehicle document view model to an ActivityCallback built
 * with the activity and kind 9.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import kotlinx.coroutines.CoroutineScope

class CollectDocumentFlowSK(val activity: UploadDocumentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.vehicleDocumentViewModel.uploadEvents.collect(ActivityCallback(activity, 9))
    }
}
