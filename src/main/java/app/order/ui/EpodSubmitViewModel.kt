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
    val canSubmit = ObservableBoolean(true)

    /**
     * These event flows have no replay and a one-slot drop-oldest buffer, so emit never waits.
     */
    val completionEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    init {
        MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    }

    val errorEvents2 = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val finishEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val isLoading3 = ObservableBoolean(false)

    /**
     * EpodSubmitJob sets this back to null only after a successful save.
     */
    var pendingSubmissionId: String? = null

    val submitEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
}
