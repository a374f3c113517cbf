package app.confirmdelivery

import androidx.databinding.Observable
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

class ConfirmDeliveryViewModel(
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
     * The captured photo's file (the fragment sets it on capture); while it is empty the photo row
     * asks for a photo (FragmentDeliveryOrderConfirmDeliveryBinding).
     */
    @JvmField
    var photoPath: String? = null
    /** Whether the delivery photo is taken: the photo row turns green and submitting is enabled. */
    @JvmField
    val photoTaken = ObservableBoolean(false)
    /** Set by the fragment while a captured photo is being taken in; [uploadPhoto] clears it. */
    val isUploading = ObservableBoolean(false)
    /** Short messages that the screen toasts while it is resumed. */
    val messageEvent = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * The saved signature's file; null until the driver signs, and again after a reset. While it
     * is null the signature row asks for one (FragmentDeliveryOrderConfirmDeliveryBinding).
     */
    @JvmField
    var signature: String? = null
    /** Whether the signature is taken (its file saved and shown). */
    @JvmField
    val signatureTaken = ObservableBoolean(false)
    /**
     * Whether a delivery proof (photo or signature) is taken but not yet submitted or reset:
     * follows [photoTaken] and [signatureTaken], so leaving the confirmation asks first.
     */
    val hasUnsavedProof = MutableStateFlow(false)

    init {
        val proofChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                hasUnsavedProof.value = photoTaken.get() || signatureTaken.get()
            }
        }
        photoTaken.addOnPropertyChangedCallback(proofChanged)
        signatureTaken.addOnPropertyChangedCallback(proofChanged)
    }

    /**
     * Takes the photo captured at [path] in as the delivery photo: kept for the submission
     * (imagePath, which SubmitEpodJob sends), marked taken, and shown (messageFlow, which the
     * screen loads into its photo view).
     */
    suspend fun uploadPhoto(path: String) {
        imagePath = path
        photoTaken.set(true)
        EmitMessageEvent(path)
        isUploading.set(false)
    }
}
