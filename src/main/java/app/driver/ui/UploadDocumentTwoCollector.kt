/*
 * Collects the document view model's secondEvents into an ActivityCallback built with argument 3.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity

suspend fun UploadDocumentActivity.UploadDocumentTwoCollector() = documentViewModel.secondEvents.collect(
    ActivityCallback(this, 3)
)
