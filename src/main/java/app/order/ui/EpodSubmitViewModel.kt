package app.order.ui

import androidx.databinding.ObservableBoolean
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionRepository
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import app.dialog2.ChatErrorHandler
import camera.capture.BaseViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class EpodSubmitViewModel(
    exceptionHandler: ChatErrorHandler,
    val epodSubmissionRepository: EpodSubmissionRepository,
    val orderRequestRepository2: OrderRequestRepository2,
) : BaseViewModel(exceptionHandler) {
    /** Whether the order asks for the receiver's signature (the "signature_required" argument). */
    @JvmField
    val signatureRequired = ObservableBoolean(true)

    /** Whether a proof photo has been taken; the screen then shows it instead of the camera button. */
    @JvmField
    val photoTaken = ObservableBoolean(false)

    /**
     * These event flows have no replay and a one-slot drop-oldest buffer, so emit never waits.
     */
    val completionEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    init {
        MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    }

    val errorEvents2 = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val finishEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Whether the receiver has signed: a drawn signature is saved only while it is set, and it is
     * cleared when signing is left, after a successful submission and on reset.
     */
    @JvmField
    val signatureTaken = ObservableBoolean(false)

    /**
     * The saved signature's path. EpodSubmitJob sets this back to null only after a successful save.
     */
    @JvmField
    var pendingSubmissionId: String? = null

    val submitEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The captured proof photo's path, shown in the confirm screen's photo view (TransportConfirmHandler kind 3). */
    val imagePickerLauncher = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The photo button's request to take the proof photo (flowEmitCoroutine; the screen opens the camera). */
    val confirmDeliveryFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The delivery is confirmed: the order screen loads the order again (confirmDeliveryCollectorCoroutine). */
    val deliveryEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
}
