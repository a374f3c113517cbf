/*
 * Runs the pick-order screen setup each time the fragment reaches RESUMED and cancels it when the
 * fragment drops below RESUMED, suspending until the lifecycle is destroyed.
 */
package app.driver.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal class VanPickOrderLifecycleCollector(private val fragment: VanPickOrderFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            SetUpPickOrderScreen(fragment)()
        }
    }
}
