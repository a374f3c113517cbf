package app.order.ui

import hk.zenrotec.gogodriver.order.OrderSignatureFragment

/**
 * Collects the signature view model's `speedMapChannel` with a SignatureCollector.
 */
class SignatureFlowAltCollector(private val fragment: OrderSignatureFragment) {
    /**
     * Suspends until the channel completes or the coroutine is cancelled. A view model that is not
     * a TrafficViewModel throws ClassCastException.
     */
    suspend fun run() {
        (fragment.viewModel as TrafficViewModel).speedMapChannel.collect(SignatureCollector(fragment, 1))
    }
}
