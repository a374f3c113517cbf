package app.topup

import featureflag.FeatureFlag
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.data.topup.TopUpMethod

class TopUpLoader(private val viewModel: TopUpFragmentViewModel) {
    suspend operator fun invoke() {
        val loading = viewModel.isLoading
        // The flag is cleared in finally, so a failing repository call still ends loading. The
        // exception still propagates to the caller.
        loading.set(true)
        try {
            val items = viewModel.topUpRepository2.getTopUpMethods()
                .map { TopUpViewModel(it) }
                // New methods first; the sort is stable, so the server's order stays otherwise.
                .sortedWith(compareByDescending { it.topUp.isNew })
            // With the partner wallet flag on, cash credits are not offered
            val partnerWallet = viewModel.featureFlagManager.getFlag(FeatureFlag.PARTNER_WALLET)
            // A missing flag counts as off, so cash credits stay in the list.
            val topUps = if (partnerWallet != null && partnerWallet.isOn()) {
                items.filter { it.topUp.topUpMethod.id != TopUpMethod.CASH_CREDITS.id }
            } else {
                items
            }

            // The list is emitted before any per-item collector is started.
            viewModel.topUpListEvents.emit(topUps)
            topUps.forEach { item ->
                viewModel.viewModelScope.launch { TopUpWalletCollector(item, viewModel)() }
            }
        } finally {
            loading.set(false)
        }
    }
}
