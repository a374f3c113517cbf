package app.order.ui

import hk.zenrotec.gogodriver.order.OrderSignatureFragment

/**
 * Collects the signature view model's `specialNewsChannel` with a SignatureCollector.
 */
class SignatureFlowCollector(private val fragment: OrderSignatureFragment) {
    /**
     * Suspends until the channel completes or the coroutine is cancelled. A view model that is not
     * a TrafficViewModel throws ClassCastException.
     */
    suspend fun run() {
        (fragment.viewModel as TrafficViewModel).specialNewsChannel.collect(SignatureCollector(fragment, 0))
    }
}
