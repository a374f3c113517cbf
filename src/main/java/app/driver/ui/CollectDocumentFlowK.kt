/*
 * Passes each uploadEvents value from the driver document view model to an ActivityCallback built
 * with kind 6.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import kotlinx.coroutines.CoroutineScope

class CollectDocumentFlowK(val activity: UploadDocumentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.driverDocumentViewModel.uploadEvents.collect(ActivityCallback(activity, 6))
    }
}
