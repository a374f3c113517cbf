/*
 * Requests the withdraw status matching the PARTNER_WALLET flag: GoGo coins when it is off or
 * missing, partner wallet when it is on; each loader clears the view model's loading flag when it
 * finishes.
 */
package app.wallet.withdraw

import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.landing.wallet.withdraw.WithdrawFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class WithdrawPartnerWalletCheck(private val fragment: WithdrawFragment) {
    suspend fun run() {
        val isOnPartnerWallet = fragment.featureFlagManager.getFlag(FeatureFlag.PARTNER_WALLET)?.isOn()
        if (isOnPartnerWallet != true) {
            val viewModel = fragment.viewModel
            // Only start a status request when none is already loading
            if (!viewModel.loading.get()) {
                // Set before launching so that a second call made while this request runs skips
                // it.
                viewModel.loading.set(true)
                viewModel.viewModelScope.launch { GoGoCoinsStatusLoader(viewModel).run() }
            }
        } else {
            val viewModel = fragment.viewModel
            // Same guard as the other branch; both paths share one flag, so a pending request on
            // either path blocks both.
            if (!viewModel.loading.get()) {
                viewModel.loading.set(true)
                viewModel.viewModelScope.launch { PartnerWalletStatusLoader(viewModel).run() }
            }
        }
    }
}
