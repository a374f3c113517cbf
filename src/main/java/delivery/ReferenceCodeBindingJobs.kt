package delivery

import app.delivery.DeliveryOrderDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The reference-code screen's click jobs that FragmentDeliveryOrderReferenceCodeBinding launches
// in the view model's scope (`new X(viewModel, null)`). Each sends the event that
// DeliveryOrderReferenceCodeFragment's ReferenceCodeEmitter handles (the view model's comment
// lists them): the QR scan tab (kind 2) and the submit button (kind 3).

/** The QR scan tab clicked: referenceCodeResultEvents, which the fragment turns into a scanner start (or a permission request). */
class ScanQRCodeTabClickCoroutine(
    private val viewModel: DeliveryOrderDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.referenceCodeResultEvents.emit(Unit)
    }
}

/** The submit button clicked: dropOffCodeEvents, which the fragment answers by sending the typed code. */
class ReferenceCodeButtonClickCoroutine(
    private val viewModel: DeliveryOrderDetailsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dropOffCodeEvents.emit(Unit)
    }
}
