/*
 * Collects advertisement events only while the fragment is resumed. repeatOnLifecycle cancels the
 * collection below that state and restarts it on return.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

class ResumedAdvertisementJob(private val viewModel: WalletViewModel, private val fragment: PartnerWalletFragment) {

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            AdvertisementCollectJob(viewModel, fragment).run()
        }
    }
}
