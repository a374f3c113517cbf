/*
 * Runs OnResumeAction each time the fragment reaches RESUMED and cancels it when the fragment
 * leaves that state; run() suspends until the fragment is destroyed.
 */
package app.delivery.orders

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

class OnResumeCollector(private val fragment: DeliveryPickOrderFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            OnResumeAction(fragment).run()
        }
    }
}
