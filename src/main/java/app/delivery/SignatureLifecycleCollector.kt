/*
 * Runs SignatureFragmentSync's block in a new scope each time the fragment reaches RESUMED and
 * cancels it when the fragment drops below that state. collect suspends until the fragment's
 * lifecycle is destroyed.
 */
package app.delivery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment

class SignatureLifecycleCollector(
    private val fragment: DeliveryOrderSignatureFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // SignatureFragmentSync launches the retry and status collectors in this scope.
            (SignatureFragmentSync(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
