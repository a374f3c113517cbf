/*
 * Turns each emitted value into one UI action on the wallet fragment. The action is fixed at
 * construction by caseIndex: start a credit load, submit an advertisement list to the adapter,
 * open a web view or a deep link, or show a top-up status dialog. Each branch casts the value to
 * the type it expects, so a value of the wrong type throws.
 */
package app.wallet

import androidx.lifecycle.lifecycleScope
import app.binding2.WalletRequestDialogs
import app.util4.openDeepLink
import app.util4.openWebView
import hk.zenrotec.gogodriver.data.topup.RequestStatus
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import hk.zenrotec.ui.advertisement.AdvertisementItem
import kotlinx.coroutines.flow.FlowCollector

// Observe event
class WalletCollector(
    private val fragment: WalletFragment,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // This branch ignores the value, and every emission starts a new credit load.
            0 -> {
                // Creditload
                fragment.lifecycleScope.launchWhenCreated {
                    // The load waits until the fragment is at least CREATED.
                    CreditLoadCoroutine(fragment).load()
                }
            }

            1 -> {
                // Submit advertisement
                val submitList = value as List<AdvertisementItem>
                fragment.binding.viewAdvertisement.adapter.submitList(submitList)
            }

            2 -> {
                // Open a web view with the pair's values
                val repsonseLink = value as Pair<String, String>
                // When the fragment is detached, activity is null and the link is dropped.
                fragment.activity?.let {
                    it.openWebView(
                        repsonseLink.first,
                        repsonseLink.second,
                    )
                }
            }

            3 -> {
                // Open a deep link url
                val responseLink = value as String

                fragment.activity?.let {
                    openDeepLink(it, responseLink)
                }
            }

            else -> {
                // Show the top-up request status
                val requestStatus = value as RequestStatus
                requestStatus.also {
                    // Without a context no dialog is shown, and any caseIndex other than 0 to 3
                    // lands here.
                    fragment.context?.let {
                        WalletRequestDialogs.showStatusDialog(
                            fragment.settings,
                            it,
                            requestStatus
                        )
                    }
                }
            }
        }
    }
}
