package orders

import app.driver.coroutines.OrderListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The pick-order list's empty-state and upload-now buttons (FragmentVanPickOrderBinding launches
// them in the view model's scope as `new X(viewModel, null)`).

/**
 * The empty state's button, by the state that setPickOrderEmptyStateActionButton labels from
 * emptyStateDrawable: offline (2) asks to go online (driverStatusFlow true), the retry states
 * (6, 7, 12) reload the list, unverified (13) asks for the documents screen (documentEvent).
 */
class EmptyStateActionCoroutine(
    private val viewModel: OrderListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (viewModel.emptyStateDrawable.get()) {
            2 -> viewModel.driverStatusFlow.emit(true)
            6, 7, 12 -> viewModel.refreshOrders(false)
            13 -> viewModel.documentEvent.emit(Unit)
        }
    }
}

/** Upload now (shown while documents are missing): documentEvent, the documents screen. */
class UploadNowCoroutine(
    private val viewModel: OrderListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.documentEvent.emit(Unit)
    }
}
