/*
 * Restarts error channel collection on every resume and cancels it on pause, so routes are handled
 * only while resumed.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

/**
 * Launch Usable credit event
 */
internal suspend fun PartnerWalletFragment.resumedUsableCreditLauncher(viewModel: WalletViewModel) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        usableCreditFlowCollector(viewModel)
    }
}
