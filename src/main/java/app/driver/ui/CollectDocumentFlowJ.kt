/*
 * Passes each photoEvents value from the driver document view model to an ActivityCallback built
 * with the activity and kind 5.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import kotlinx.coroutines.CoroutineScope

class AutoWireKt(val activity: UploadDocumentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collecting a shared flow never completes normally.
        activity.driverDocumentViewModel.photoEvents.collect(ActivityCallback(activity, 5))
    }
}
