package order

import app.order.ui.PriceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The template-message sheet's click jobs that FragmentTemplateMessageBottomSheetBinding launches
// in the view model's scope (`new X(viewModel, null)`): copy the picked template to WhatsApp,
// skip the template, close the sheet.

/** Copy to WhatsApp: the client's number with the picked template (detailsFlow; OrderDetailActionCollector kind 12). */
class CopyTemplateMessageCoroutine(
    private val viewModel: PriceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.share()
    }
}

/** Skip: the client's number with no template message (PriceViewModel.actions, SkipOrderEmitter). */
class SkipTemplateMessageCoroutine(
    private val viewModel: PriceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.order.ui.SkipOrderEmitter(viewModel)
    }
}

/** Close: templateSheetClosed, on which the order screen dismisses the sheet (OrderDetailActionCollector kind 14). */
class CloseTemplateMessageCoroutine(
    private val viewModel: PriceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.templateSheetClosed.emit(Unit)
    }
}
