/*
 * Opens the wallet screen, using the partner wallet fragment when the PARTNER_WALLET flag is on
 * and the standard one otherwise. Either fragment receives the navigation instruction, and the
 * navigation handler marks the wallet button first.
 */
package app.landing

import android.os.Bundle
import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment

class WalletNavigationLoader(
    private val viewModel: LandingNavigator,
    private val navigationInstruction: Int
) {
    suspend fun load() {
        val isFlag = viewModel.featureFlagManager.getFlag(FeatureFlag.PARTNER_WALLET)

        // A missing flag counts as off, so the standard wallet is shown.
        val walletFragment =  if (isFlag?.isOn() == true) {
            PartnerWalletFragment()
        } else {
            WalletFragment()
        }
        walletFragment.arguments = Bundle().also { iterator ->
            iterator.putInt(
                "hk.zenrotec.gogodriver.landing.LandingActivity.NavigationInstruction", navigationInstruction
            )
        }
        viewModel.navigationHandler.updateButtonForEndpoint(Destination.WALLET)
        // Replaces the landing frame without adding to the back stack.
        viewModel.activity.supportFragmentManager.beginTransaction()
            .replace(R.id.landingFrame, walletFragment)
            .commitAllowingStateLoss()
    }
}
