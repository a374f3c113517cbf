/*
 * Collects documentFlow with an UploadDocumentEventCollector tagged 0, suspending for as long as
 * collection runs.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity

class UploadDocumentFlowCollector(
    private val activity: UploadDocumentActivity
) {
    suspend fun run() {
        activity.documentViewModel.documentFlow.collect(UploadDocumentEventCollector(activity, 0))
    }
}
