/*
 * Runs the walletChannel collection only while the fragment is resumed. It is cancelled below that
 * state and started anew each time the fragment resumes.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

class ResumedLaunchJob(private val viewModel: WalletViewModel, private val fragment: PartnerWalletFragment) {

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumedCollectJob(viewModel, fragment).run()
        }
    }
}
