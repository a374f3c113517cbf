package app.confirmdelivery

import androidx.databinding.ObservableBoolean
import app.dialog2.ChatErrorHandler
import camera.capture.BaseViewModel
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionRepository
import hk.zenrotec.gogodriver.data.order.delivery.CompleteOrderRequestData
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal class ConfirmDeliveryViewModel(
    exceptionHandler: ChatErrorHandler,
    val featureFlagManager: FeatureFlagManager,
    val epodSubmissionRepository: EpodSubmissionRepository,
    val deliveryOrderRepository: DeliveryOrderRepository,
) : BaseViewModel(exceptionHandler) {
    /**
     * Ordinary property state, so it can be set before submission.
     */
    var remark: String? = null
    val loading = ObservableBoolean(false)
    /**
     * replay = 1 keeps only the latest message for a collector started later.
     */
    val messageFlow = MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * One spare slot with DROP_OLDEST keeps emitters from suspending; a second pending event
     * replaces the first.
     */
    val refreshFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val closeFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val completeRequestFlow = MutableSharedFlow<CompleteOrderRequestData>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * replay = 1 also delivers the last submission to a collector started on a later resume.
     */
    val submittedFlow = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Whether a delivery proof (the signature) is taken but not yet submitted: follows
     * [signaturePath], so leaving the confirmation screen asks first while it is set.
     */
    val hasUnsavedProof = MutableStateFlow(false)
    /** The file of the saved signature; null until the driver signs, and again after a reset. */
    var signaturePath: String? = null
        set(value) {
            field = value
            hasUnsavedProof.value = value != null
        }
    /** Whether the signature is shown (set once its file is saved). */
    val hasSignature = ObservableBoolean(false)
}
