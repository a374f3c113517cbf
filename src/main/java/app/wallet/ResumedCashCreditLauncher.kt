/*
 * Runs the cash credit collector each time the fragment reaches RESUMED and cancels it when the
 * fragment drops below that state.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

/**
 * Launch Cash credit event to check validation
 */
internal suspend fun PartnerWalletFragment.resumedCashCreditLauncher(viewModel: WalletViewModel) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        cashCreditFlowCollector(viewModel)
    }
}
