/*
 * A lambda for WalletFragment. Kind 0 returns its viewModelFactory. Any other kind runs an action
 * and returns Unit.
 */
package app.wallet

import app.util4.dialPhone
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment

class WalletFragmentProvider(val fragment: WalletFragment, val kind: Int) : () -> Any {
     override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.viewModelFactory
            else -> {
                // When isHttpsOnly is set, this opens the upload-document navigation through
                // LandingActivity's deepLinkHandler; otherwise it dials the support phone. Either
                // step does nothing when no suitable activity is attached.
                if (fragment.settings.isHttpsOnly) {
                    val activity = fragment.activity as? LandingActivity
                    activity?.deepLinkHandler?.openUploadDocumentNavigation()
                } else {
                    val activity = fragment.activity
                    if (activity != null) {
                        dialPhone(activity, fragment.settings.getSupportPhone())
                    }
                }
                return Unit
            }
        }
    }

}
