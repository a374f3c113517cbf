package app.delivery

import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun DeliveryOrderDetailsActivity.loadDeliveryContent(scope: CoroutineScope) {
    // Each collector runs in its own coroutine in the given scope, so none blocks another and this
    // returns without waiting.
    scope.launch { observeLoadingCoroutine() }
    scope.launch { statusFlowCollector() }
    scope.launch { orderDetailsCollector() }
    val flag = featureFlagManager.getFlag(FeatureFlag.DELIVERY_EPOD_PHOTO)
    // A missing flag counts as off, so the non-photo collectors run.
    if (flag != null && flag.isOn()) {
        scope.launch { epodPhotoStateCollector() }
        scope.launch { epodPhotoValueCollector() }
        scope.launch { epodPhotoListCollector() }
        scope.launch { epodPhotoUploadCollector() }
        scope.launch { epodPhotoSubmitCollector() }
    } else {
        scope.launch { detailsFlowCollector() }
        scope.launch { detailsActivityCollector() }
        scope.launch { detailsActivityFlowCollector() }
    }
    scope.launch { mapFlowCollector() }
    scope.launch { detailsActivityEventCollector() }
    scope.launch { detailsMessageCollector() }
    scope.launch { detailsStateCollector() }
    scope.launch { scopedFlowCollector(scope) }
}
