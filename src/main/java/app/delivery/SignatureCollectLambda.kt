package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment

/**
 * Retry events reach collector kind 0, which submits the drawn signature.
 */
suspend fun signatureCollectLambda(fragment: DeliveryOrderSignatureFragment) {
    (fragment.viewModelLazy.value as SignatureViewModel2).retryEvents.collect(SignatureFlowCollector(fragment, 0))
}
