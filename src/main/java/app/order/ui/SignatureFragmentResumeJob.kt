/*
 * Each time the fragment reaches RESUMED, starts the two signature collectors side by side;
 * repeatOnLifecycle cancels them when it leaves RESUMED, and run() returns only once the lifecycle
 * is destroyed.
 */
package app.order.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.order.OrderSignatureFragment

internal class SignatureFragmentResumeJob(
    private val fragment: OrderSignatureFragment
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.paintView
            launch { SignatureFlowCollector(fragment).run() }
            launch { SignatureFlowAltCollector(fragment).run() }
        }
    }
}
