/*
 * Forwards every event from the fragment's advertisement view to a kind-0
 * AdvertisementEventCollector, suspending while it collects.
 */
package app.wallet

import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment

class AdvertisementCollectJob(private val viewModel: WalletViewModel, private val fragment: PartnerWalletFragment) {

    suspend fun run() {
        fragment.binding.viewAdvertisement.events.collect(AdvertisementEventCollector(viewModel, 0))
    }
}
