package app.order.amendment

import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import kotlin.coroutines.Continuation

// The click jobs that the data-binding classes launch in the view model's scope, in the form the
// Java bindings build them (`new X(viewModel, …, null)`): each runs the suspend body of the same name.

/** FragmentOrderPriceAmendmentBinding's detailed-miscellaneous click: runs [emitDetailedMiscCoroutine]. */
class EmitDetailedMiscCoroutine(
    private val viewModel: OrderAmendmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitDetailedMiscCoroutine(viewModel)
}

/** FragmentOrderPriceAmendmentBinding's refresh click: runs [refreshCoroutine]. */
class RefreshCoroutine(
    private val viewModel: OrderAmendmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshCoroutine(viewModel)
}

/** FragmentOrderPriceAmendmentBooleanBinding's confirm click: runs [emitAmendment]. */
class AmendmentEmitter(
    private val viewModel: OrderPriceAmendmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitAmendment()
}

/** FragmentOrderPriceAmendmentEditBinding's confirm click: runs [emitAmountResult] with the entered [amount]. */
class AmendmentTypeEmitter(
    private val viewModel: OrderPriceAmendmentViewModel2,
    private val amount: BigDecimal?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitAmountResult(viewModel, amount)
}
