package app.delivery

import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

suspend fun DeliveryOrderViewModel.updateEpodRequired(order: DeliveryOrder) {


        // A missing flag counts as off.
        val on = featureFlagManager.getFlag(FeatureFlag.DELIVERY_EPOD_PHOTO)?.isOn() ?: false
        val photos = listOfNotNull(order.epodPhoto, order.signature)
        // The proof-of-delivery section shows only when the flag is on and there is a photo or a
        // signature.
        isEpodVisible.set(on && photos.isNotEmpty())

}
