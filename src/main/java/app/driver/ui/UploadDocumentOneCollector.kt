/*
 * Collects the document view model's firstEvents into an ActivityCallback built with argument 2.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity

suspend fun UploadDocumentActivity.UploadDocumentOneCollector() = documentViewModel.firstEvents.collect(
    ActivityCallback(this, 2)
)
