/*
 * A zero-argument function whose result is chosen by handlerType. Type 0 runs the positive-button
 * action, type 1 returns the fragment's view-model factory, and any other type returns the host
 * LandingActivity.
 */
package app.wallet

import app.util4.dialPhone
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

// Action handler for PartnerWalletFragment
class PartnerWalletActionHandler(
    private val fragment: PartnerWalletFragment,
    private val handlerType: Int
) : (() -> Any?) {
    override fun invoke(): Any? = when (handlerType) {
        0 -> { // OnClickListener for positive button
            // When isHttpsOnly is set, opens the document upload screen; otherwise it dials the
            // support number.
            if (fragment.settings.isHttpsOnly) {
                fragment.landingActivity?.deepLinkHandler?.openUploadDocumentNavigation()
            } else {
                dialPhone(fragment.landingActivity, fragment.settings.getSupportPhone())
            }
            Unit
        }
        1 -> fragment.viewModelFactory // viewModels factory
        else -> fragment.activity as LandingActivity
    }
}
