/*
 * Collects withdraw cash events only while the fragment is resumed, restarting collection on each
 * resume; run suspends until the lifecycle is destroyed.
 */
package app.wallet.withdraw

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.wallet.withdraw.WithdrawFragment

internal class WithdrawCoinsLauncher(private val fragment: WithdrawFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.apply { WithdrawCoinsCollector(fragment).run() }
        }
    }
}
