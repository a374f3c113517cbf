/*
 * Forwards each address proof message to callback until the collection is cancelled.
 */
package app.driver.ui

import app.core3.TaggedLambda
import hk.zenrotec.gogodriver.account.UploadDocumentActivity

suspend fun UploadDocumentActivity.observeServiceState(callback: TaggedLambda) {
    addressProofViewModel.messageFlow.collect {
        callback(it)
    }
}
