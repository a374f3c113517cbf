/*
 * Runs a new UploadDocumentLoader each time the activity resumes and cancels it on pause. Execute
 * returns only once the activity is destroyed.
 */
package app.driver.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.account.UploadDocumentActivity

class DocumentActivityCollector(private val activity: UploadDocumentActivity) {

    suspend fun execute() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            UploadDocumentLoader(activity).execute()
        }
    }
}
