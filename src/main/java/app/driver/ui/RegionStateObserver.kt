/*
 * Forwards each region view model error event to callback until the collection is cancelled.
 */
package app.driver.ui

import app.core3.TaggedLambda
import hk.zenrotec.gogodriver.account.UploadDocumentActivity

suspend fun UploadDocumentActivity.observeRegionState(callback: TaggedLambda) {
    regionViewModel.errorEvents3.collect {
        callback(it)
    }
}
