package app.order.ui

import android.view.LayoutInflater
import app.order.history.DispatchingCollector
import hk.zenrotec.gogodriver.order.OrderDetailsFragment

/**
 * Collects the fragment view model's view events with a DispatchingCollector that holds the inflater.
 */
class FragmentInflaterCollector(private val fragment: OrderDetailsFragment, private val inflater: LayoutInflater) {
    /**
     * Suspends until the view events flow completes or the coroutine is cancelled. The inflater is
     * handed to the DispatchingCollector along with the fragment and 15.
     */
    suspend fun run() {
        fragment.viewModel.refreshFlow.collect(DispatchingCollector(15, fragment, inflater))
    }
}
