/*
 * While the wallet fragment is resumed, waits ten seconds, then moves the advertisement list
 * forward one item every ten seconds. Dropping below resumed cancels the loop, and each new resume
 * starts the wait again.
 */
package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.landing.wallet.WalletFragment
import kotlinx.coroutines.delay

suspend fun WalletFragment.startAdvertisementScroll() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        delay(10000)
        while (true) {
            val recyclerView = binding.viewAdvertisement.advertisementList
            // The cast throws ClassCastException if the list uses another layout manager type.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val currentPosition = layoutManager.findFirstVisibleItemPosition()
            val nextPosition = currentPosition + 1
            recyclerView.scrollToPosition(nextPosition)
            delay(10000)
        }
    }
}
