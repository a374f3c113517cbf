/*
 * Runs PartnerWalletStateCoroutine each time the fragment is resumed and cancels it when the
 * fragment drops below resumed.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

suspend fun PartnerWalletFragment.launchPartnerWalletState() {
    repeatOnLifecycle(Lifecycle.State.RESUMED, PartnerWalletStateCoroutine(this))
}
