/*
 * Collects the filter's actionChannel only while the fragment is at least RESUMED, restarting
 * collection on each return to RESUMED.
 */
package app.order.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.order.history.RecordFilterFragment

class RecordFilterFlowLauncher(
    val view: RecordFilterFragment,
) {
    suspend fun run() {
        view.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            RecordFilterFlowCollector(view).run()
        }
    }
}
