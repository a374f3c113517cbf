/*
 * Passes each errorEvents value from the vehicle document view model to an ActivityCallback built
 * with the activity and kind 10.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import kotlinx.coroutines.CoroutineScope

class CollectDocumentFlowSM(val activity: UploadDocumentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.vehicleDocumentViewModel.errorEvents.collect(ActivityCallback(activity, 10))
    }
}
