/*
 * Collects secondFlow with an UploadDocumentEventCollector tagged 1, suspending for as long as
 * collection runs.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity

class UploadDocumentSecondFlowCollector(private val activity: UploadDocumentActivity) {
    suspend fun run() {
        activity.documentViewModel.secondFlow.collect(UploadDocumentEventCollector(this.activity, 1))
    }
}
