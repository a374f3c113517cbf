/*
 * Feeds every document flow value to an ActivityCallback bound to this activity, suspending while
 * it collects.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity

suspend fun UploadDocumentActivity.observeDocumentFlow() {
    documentViewModel.documentFlow.collect(ActivityCallback(this, 4))
}
