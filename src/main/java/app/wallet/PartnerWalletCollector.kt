/*
 * Passes each value a partner-wallet flow emits on to the fragment, with kind choosing what
 * happens. Kind 0 submits an advertisement list to the advertisement view's adapter, and kind 1
 * opens a web view with the two strings of a pair. Kind 2 opens a deep link, kind 3 shows the
 * request-status dialog, and any other kind reloads subscription info. kind is fixed per instance,
 * so each collector handles one kind of value.
 */
package app.wallet

import hk.zenrotec.ui.advertisement.AdvertisementItem
import app.binding2.WalletRequestDialogs
import app.util4.openDeepLink
import app.util4.openWebView
import hk.zenrotec.gogodriver.data.topup.RequestStatus
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment
import kotlinx.coroutines.flow.FlowCollector

class PartnerWalletCollector(private val fragment: PartnerWalletFragment, private val kind: Int) : FlowCollector<Any?> {

    /**
     * kind decides the cast, so a value of the wrong type for its kind throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind)
        {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<AdvertisementItem>
                fragment.binding.viewAdvertisement.adapter.submitList(list)
            }
            1 -> {
                val pair = value as Pair<*, *>
                // activity is null once the fragment is detached, so nothing opens then.
                fragment.activity?.openWebView(pair.first as String, pair.second as String)
            }
            2 -> {
                val link = value as String
                fragment.activity?.let { openDeepLink(it, link) }
            }
            3 -> {
                val status = value as RequestStatus
                WalletRequestDialogs.showStatusDialog(fragment.settings, fragment.landingActivity, status)
            }
            else -> {
                // The emitted value is not read here, so any emission acts as a plain reload
                // trigger.
                fragment.viewModel.loadSubscriptionInfo()
            }
        }
    }
}
