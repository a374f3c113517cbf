package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment

/**
 * Status events reach collector kind 1, which clears the paint view.
 */
suspend fun signatureStateCollectLambda(fragment: DeliveryOrderSignatureFragment) {
    (fragment.viewModelLazy.value as SignatureViewModel2).statusEvents.collect(SignatureFlowCollector(fragment, 1))
}
