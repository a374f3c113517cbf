/*
 * Passes each errorEvents value from the driver document view model to an ActivityCallback built
 * with kind 7.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import kotlinx.coroutines.CoroutineScope

class CollectDocumentFlowL(val activity: UploadDocumentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.driverDocumentViewModel.errorEvents.collect(ActivityCallback(activity, 7))
    }
}
