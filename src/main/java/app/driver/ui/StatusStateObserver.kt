/*
 * Passes each detail view model message, read as DatePickerViewModel, to callback until the
 * collection is cancelled.
 */
package app.driver.ui

import app.core3.TaggedLambda
import hk.zenrotec.gogodriver.account.UploadDocumentActivity

suspend fun UploadDocumentActivity.observeStatusState(callback: TaggedLambda) {
    (detailViewModel as DatePickerViewModel).messageFlow.collect {
        callback(it)
    }
}
