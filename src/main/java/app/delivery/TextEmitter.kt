package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment

internal suspend fun TextEmitter(
    fragment: DeliveryOrderReferenceCodeFragment,
    text: String,
) {
    // Emits the text as PickupCode(text, true) on the fragment's eventFlow.
    fragment.eventFlow.emit(PickupCode(text, true))
}
