/*
 * Forwards the upload view model's errorEvents to an EmitDispatcher for the fragment, collecting
 * only while the fragment's lifecycle is at least RESUMED.
 */
package landing.wallet.topup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.flow.EmitDispatcher
import hk.zenrotec.gogodriver.landing.wallet.packages.UploadReceiptFragment

class UploadReceiptStateCollector(private val fragment: UploadReceiptFragment) {
    suspend fun collect() {
        fragment.viewModel.errorEvents
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED)
            .collect(EmitDispatcher(fragment, 9))
    }
}
