/*
 * Builds the delivery-proof submission when the submit button runs. With DELIVERY_EPOD_OFFLINE on,
 * it saves an EpodSubmission for the selected order and then signals submittedFlow. Otherwise it
 * emits a CompleteOrderRequestData on completeRequestFlow, which the resumed fragment collects.
 * Either path throws if imagePath is null.
 */
package app.confirmdelivery

import androidx.lifecycle.viewModelScope
import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.data.delivery.EpodSubmission
import hk.zenrotec.gogodriver.data.order.delivery.CompleteOrderRequestData
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun ConfirmDeliveryViewModel.SubmitEpodJob() {
    val isFeatureFlagEnabled = featureFlagManager.getFlag(FeatureFlag.DELIVERY_EPOD_OFFLINE)?.isOn()
    // A missing flag counts as off, so the request path is the default.
    if (isFeatureFlagEnabled == true) {
        // Throws if the selected order is null or not a DeliveryOrder.
        val order = deliveryOrderRepository.selectedOrder.value as DeliveryOrder
        val submission = EpodSubmission(
            orderUUID = order.uuid,
            orderTID = order.tid,
            photoPath = imagePath!!,
            signaturePath = remark ?: "",
            transport = false,
            waypointIndex = 0
        )
        // The save runs in a separate coroutine, so this returns before saving ends; on failure
        // submittedFlow is never emitted.
        viewModelScope.launch {
            try {
                epodSubmissionRepository.save(submission)
                submittedFlow.emit(Unit)
            } catch (e: Exception) {
                exceptionHandler.handleException(e)
            }
        }
    } else {
        // emit never suspends here; an unread older request is dropped.
        val data = CompleteOrderRequestData(imagePath!!, remark ?: "")
        completeRequestFlow.emit(data)
    }
}

/**
 * The submit button's coroutine body (`SubmitEpodJob(viewModel, null)`, which
 * FragmentDeliveryOrderConfirmDeliveryBinding launches in the view model's scope): runs the
 * submission above.
 */
class SubmitEpodJob(
    private val viewModel: ConfirmDeliveryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs [submit] as the coroutine's body: returns its result, or the suspend marker while it waits. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::submit as (Continuation<Unit>) -> Any?).invoke(continuation)

    suspend fun submit() {
        viewModel.SubmitEpodJob()
    }
}
