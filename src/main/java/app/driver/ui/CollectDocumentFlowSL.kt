/*
 * Passes each photoEvents value from the vehicle document view model to an ActivityCallback built
 * with kind 8.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import kotlinx.coroutines.CoroutineScope

class CollectDocumentFlowSL(val activity: UploadDocumentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.vehicleDocumentViewModel.photoEvents.collect(ActivityCallback(activity, 8))
    }
}
