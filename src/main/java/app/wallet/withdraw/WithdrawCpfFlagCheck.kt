/*
 * Reads the SG_ENABLE_CPF flag once and, only when it is on, collects insufficient balance events
 * while the fragment is resumed.
 */
package app.wallet.withdraw

import featureflag.FeatureFlag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.wallet.withdraw.WithdrawFragment

internal class WithdrawCpfFlagCheck(private val fragment: WithdrawFragment) {
    suspend fun run() {
        val isOnSgCpf = fragment.featureFlagManager.getFlag(FeatureFlag.SG_ENABLE_CPF)?.isOn()
        // A null or off flag makes run return at once, so no banner events are collected.
        if (isOnSgCpf == true) {
            fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                fragment.apply { WithdrawBannerCollector(fragment).run() }
            }
        }
    }
}
