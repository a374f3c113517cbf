/*
 * Collects the fragment view model's topUpListEvents and passes each list to a
 * DispatchingCollector, which is given the RecyclerView and the fragment. It suspends for as long
 * as collection runs, so it belongs in a cancellable coroutine.
 */
package app.topup

import app.order.history.DispatchingCollector
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.gogodriver.landing.wallet.topup.TopUpFragment

class TopUpListCollector(
    private val fragment: TopUpFragment,
    private val recyclerView: androidx.recyclerview.widget.RecyclerView
) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModelLazy.value
        viewModel.topUpListEvents.collect(DispatchingCollector(11, recyclerView, fragment))
    }

}
