/*
 * Passes each license view model error event to callback, suspending until the collection is
 * cancelled.
 */
package app.driver.ui

import app.core3.TaggedLambda
import hk.zenrotec.gogodriver.account.UploadDocumentActivity

suspend fun UploadDocumentActivity.collectProfileState(callback: TaggedLambda) {
    (driverLicenseViewModel as DriverViewModel).errorEvents3.collect {
        callback(it)
    }
}
