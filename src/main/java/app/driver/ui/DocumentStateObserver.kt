/*
 * Passes each address view model message to callback, suspending until the collection is
 * cancelled.
 */
package app.driver.ui

import app.core3.TaggedLambda
import hk.zenrotec.gogodriver.account.UploadDocumentActivity

suspend fun UploadDocumentActivity.observeDocumentState(callback: TaggedLambda) {
    (addressViewModel as AddressProofViewModel).messageFlow.collect {
        callback(it)
    }
}
