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

// The order action bar's click jobs that FragmentDeliveryOrderActionBinding launches in the view
// model's scope (`new X(viewModel, null)`). Each sends the event of DeliveryOrderViewModel2 that
// DeliveryOrderDetailsActivity collects for that step (the view model's comments list them).

/** Pick up (an order without help-buy): statusFlow, the reference-code entry with the plain menu (OrderRefreshCollector kind 0). */
class ConfirmPickUpCoroutine(
    private val viewModel: app.delivery.DeliveryOrderViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.statusFlow.emit(Unit)
    }
}

/** Drop-off code: activeStatusFlow, the reference-code entry in drop-off mode (OrderRefreshCollector kind 1). */
class DropOffCodeCoroutine(
    private val viewModel: app.delivery.DeliveryOrderViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.activeStatusFlow.emit(Unit)
    }
}

/** Confirm delivery: the proof-of-delivery step, the signature pad or the confirm-delivery screen by the EPOD photo flag. */
class ConfirmDeliveryCoroutine(
    private val viewModel: app.delivery.DeliveryOrderViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.delivery.epodPhotoCheckCoroutine(viewModel)
    }
}

/** Order completed: orderMessageEvents, which opens the signature pad that completes the order (details collector kind 16). */
class OrderCompletedCoroutine(
    private val viewModel: app.delivery.DeliveryOrderViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.orderMessageEvents.emit(Unit)
    }
}

/** Return the order: orderResultEvents, the return instructions (details collector kind 14). */
class OrderReturnCoroutine(
    private val viewModel: app.delivery.DeliveryOrderViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.orderResultEvents.emit(Unit)
    }
}

/**
 * A help-buy order's pick-up: the driver bought the goods, so no pick-up code is asked; the
 * selected order is marked arrived at pick-up with the code given (empty from the action bar).
 */
class HelpBuyPickUpAction {
    suspend fun run(viewModel: app.delivery.DeliveryOrderViewModel2, code: String) {
        viewModel.orderRepository.selectedDeliveryOrderArrivedAtPickUp(code)
    }
}
