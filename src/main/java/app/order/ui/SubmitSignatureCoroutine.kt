/*
 * Builds an EpodSubmission from the selected order, the view model's captured image path and its
 * pending submission id. It then launches an EpodSubmitJob for it in the view model's scope. The
 * builder runs synchronously and throws if its preconditions fail.
 */
package app.order.ui

import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.data.delivery.EpodSubmission
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitSignatureCoroutine(private val owner: EpodSubmitViewModel) : suspend (CoroutineScope) -> Unit {
    /** The confirm-delivery binding launches it in the view model's scope with a null continuation. */
    constructor(owner: EpodSubmitViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner)

    /**
     * The suspend entry point ignores the given scope and delegates to the plain invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    operator fun invoke() {
        // Throws ClassCastException unless the selected order is a CompleteOrder.
        val order = this.owner.orderRequestRepository2.selectedOrder as CompleteOrder
        val arrivedAtTime = order.driverArrivedAtWaypoint ?: throw IllegalStateException("submitSignature: No order has been selected")
        val submission = EpodSubmission(
            order.uuid,
            order.nid,
            this.owner.imagePath!!,
            this.owner.pendingSubmissionId ?: "",
            true,
            arrivedAtTime
        )
        // Returns right away, and the job's lifetime is tied to viewModelScope.
        owner.viewModelScope.launch {
            EpodSubmitJob(owner, submission).invoke(this)
        }
    }
}
