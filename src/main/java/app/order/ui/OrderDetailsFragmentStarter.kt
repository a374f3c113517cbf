package app.order.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.OrderDetailsFragment
import kotlinx.coroutines.launch

suspend fun OrderDetailsFragmentStarter(fragment: OrderDetailsFragment) = with(fragment) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        val orderBinding = binding!!
        launch { app.order.ui.OrderDetailsBindingCollector(fragment) }
        launch { SelectedOrderCollector2(fragment) }
        val inflater = layoutInflater
        launch { FragmentInflaterCollector(fragment, inflater) }
        launch { ObserveOrderFragment(fragment) }
        launch { OrderDetailsStateCollector(fragment) }
        launch { OrderDetailsFragmentEmitter(fragment) }
        launch { OrderDetailsFragmentLoader(fragment) }
        val hsvImages = binding!!.hsvImages
        val largeImageView = binding!!.largeImageView
        launch { OrderDetailsImageCollector(fragment, hsvImages, largeImageView) }
        launch { OrderDetailsFragmentRefresher(fragment) }
        launch { OrderDetailsFragmentWatcher(fragment) }
        launch { OrderDetailsFragmentCollector(fragment) }
        launch { FragmentFlowCollector(fragment) }
        launch { OrderDetailsCollector(fragment) }
        launch { OrderDetailsStatusCollector(fragment) }
        launch { OrderDetailsFragmentCollector2(fragment) }
        launch { OrderDetailsFragmentTabCollector(fragment) }
        launch { OrderDetailsFragmentCollector3(fragment) }
        launch { OrderDetailsCollectorTwo(fragment) }
        launch { FragmentStateCollector(fragment) }
    }
}
