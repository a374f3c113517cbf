package app.order.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import kotlinx.coroutines.launch

suspend fun OrderDetailsFragmentStarter(fragment: OrderDetailsFragment) = with(fragment) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val orderBinding = binding!!
        launch { collectOrderDetailsBinding(fragment, orderBinding) }
        launch { SelectedOrderCollector2(fragment).run() }
        val inflater = layoutInflater
        launch { FragmentInflaterCollector(fragment, inflater).run() }
        launch { fragment.observeOrderFragment() }
        launch { collectOrderDetailsState(fragment) }
        launch { OrderDetailsFragmentEmitter(fragment).invoke() }
        launch { orderDetailsFragmentLoader(fragment) }
        val hsvImages = binding!!.hsvImages
        val largeImageView = binding!!.largeImageView
        launch { OrderDetailsImageCollector(fragment, hsvImages, largeImageView) }
        launch { orderDetailsFragmentRefresher(fragment) }
        launch { orderDetailsFragmentWatcher(fragment) }
        launch { OrderDetailsFragmentCollector(fragment).invoke() }
        launch { FragmentFlowCollector(fragment) }
        launch { OrderDetailsCollector(fragment)() }
        launch { OrderDetailsStatusCollector(fragment) }
        launch { OrderDetailsFragmentCollector2(fragment).run() }
        launch { OrderDetailsFragmentTabCollector(fragment).run() }
        launch { with(OrderDetailsFragmentCollector3) { fragment.collectOrderDetails() } }
        launch { OrderDetailsCollectorTwo(fragment)() }
        launch { FragmentStateCollector(fragment) }
    }
}
