package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

/**
 * launched auto scroll when partner wallet page resumed
 */
internal suspend fun PartnerWalletFragment.resumedAutoScrollLauncher() {
    // Scrolling stops when the fragment leaves RESUMED and starts again on each resume.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        autoScrollAdvertisements()
    }
}
