/*
 * Collects the view model's statusEvents into SignatureFlowCollector kind 1, so each status signal
 * clears the signature pad. The wrapper class lets it be launched as a coroutine block.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment

suspend fun signatureStateCollectLambda(fragment: DeliveryOrderSignatureFragment) {
    fragment.viewModel.statusEvents.collect(SignatureFlowCollector(fragment, 1))
}

/** SignatureFragmentSync launches it as `SignatureStateCollectLambda(fragment, null)`: runs [signatureStateCollectLambda]. */
class SignatureStateCollectLambda(
    private val fragment: DeliveryOrderSignatureFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored. This suspends until the collecting coroutine is cancelled or the flow
     * ends.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = signatureStateCollectLambda(fragment)
}
