package order

import app.order.ui.PriceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The send-quote sheet's close button (DialogSendQuoteBinding launches it in the view model's
 * scope as `CloseSendQuoteCoroutine(viewModel, null)`): sendQuoteClosed, on which the order
 * screen dismisses its sendQuoteDialog.
 */
class CloseSendQuoteCoroutine(
    private val viewModel: PriceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendQuoteClosed.emit(Unit)
    }
}
