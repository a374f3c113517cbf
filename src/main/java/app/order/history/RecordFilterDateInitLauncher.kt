/*
 * Each time the fragment reaches RESUMED, runs RecordFilterDateRangeJob in a fresh scope, which
 * repeatOnLifecycle cancels whenever the fragment drops below RESUMED.
 */
package app.order.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.order.history.RecordFilterFragment

class RecordFilterDateInitLauncher(
    val view: RecordFilterFragment,
) {
    suspend fun run() {
        view.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            RecordFilterDateRangeJob(this, view).run()
        }
    }
}
