/*
 * Suspends the calling coroutine until awaitReady on the upload-document activity's state holder
 * returns.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity
import kotlinx.coroutines.CoroutineScope

class AwaitDocumentLoadJob(val activity: UploadDocumentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.stateHolder.awaitReady()
    }
}
