/*
 * Advances the advertisement list one item every ten seconds, looping until the calling coroutine
 * is cancelled.
 */
package app.wallet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.landing.wallet.PartnerWalletFragment
import kotlinx.coroutines.delay

/**
 * Scroll Advertisements at using fixed interval
 */
internal suspend fun PartnerWalletFragment.autoScrollAdvertisements() {
    while (true) {
        delay(10000) //Scroll at interval of 10 sec
        binding.viewAdvertisement.advertisementList.apply {
            val layoutManager = layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            // If the first visible position is 3, this scrolls to 4; with no visible item the
            // position is -1, so it scrolls to 0.
            scrollToPosition(firstVisiblePosition + 1)
        }
    }
}
