/*
 * Collects the view model's retryEvents into SignatureFlowCollector kind 0, which submits the
 * drawn signature or warns that the pad is blank. The wrapper class lets it be launched as a
 * coroutine block.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment

suspend fun signatureCollectLambda(fragment: DeliveryOrderSignatureFragment) {
    fragment.viewModel.retryEvents.collect(SignatureFlowCollector(fragment, 0))
}

/** SignatureFragmentSync launches it as `SignatureCollectLambda(fragment, null)`: runs [signatureCollectLambda]. */
class SignatureCollectLambda(
    private val fragment: DeliveryOrderSignatureFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope and completion are ignored. This suspends until the collecting coroutine is
     * cancelled or the flow ends.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = signatureCollectLambda(fragment)
}
