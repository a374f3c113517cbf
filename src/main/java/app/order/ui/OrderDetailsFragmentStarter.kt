/*
 * Starts the order details fragment's collectors. Each time the fragment reaches RESUMED, every
 * collector is launched as a child coroutine. All of them are cancelled when the fragment drops
 * below RESUMED and are launched again on the next resume. Binding views and the layout inflater
 * are read afresh on each pass and handed to the collectors that need them.
 */
package app.order.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import kotlinx.coroutines.launch

suspend fun OrderDetailsFragmentStarter(fragment: OrderDetailsFragment) = with(fragment) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Throws if the binding is null when the fragment resumes.
        val orderBinding = binding!!
        launch { collectOrderDetailsBinding(fragment, orderBinding) }
        launch { FragmentSelectedOrderCollector(fragment).run() }
        val inflater = layoutInflater
        launch { FragmentInflaterCollector(fragment, inflater).run() }
        launch { fragment.observeOrderFragment() }
        launch { collectOrderDetailsState(fragment) }
        launch { LastSearchCollector(fragment).invoke() }
        launch { orderDetailsFragmentLoader(fragment) }
        val hsvImages = binding!!.hsvImages
        val largeImageView = binding!!.largeImageView
        launch { OrderDetailsImageCollector(fragment, hsvImages, largeImageView) }
        launch { orderDetailsFragmentRefresher(fragment) }
        launch { orderDetailsFragmentWatcher(fragment) }
        launch { EventChannelCollector(fragment).invoke() }
        launch { collectPriceBreakdownRows(fragment) }
        launch { DetailsEventFlowCollector(fragment)() }
        launch { collectDetailsFlow(fragment) }
        launch { PriceActionsCollector(fragment).run() }
        launch { OrderDetailsFragmentTabCollector(fragment).run() }
        launch { with(FragmentEventsCollector) { fragment.collectFragmentEvents() } }
        launch { DetailsActionFlowCollector(fragment)() }
        launch { collectAutoAccept(fragment) }
    }
}
