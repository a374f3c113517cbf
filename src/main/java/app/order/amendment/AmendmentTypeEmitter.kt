/*
 * Sends a typed amount, tagged with the view model's current amendment type, on refreshRequests.
 * The class wraps that send as a suspend block that takes a scope, so it can be passed to a
 * coroutine launch.
 */
package app.order.amendment

import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
suspend fun emitAmountResult(
    viewModel: OrderPriceAmendmentViewModel2,
    amount: BigDecimal?,
) {
    // Reads viewModel.type, a lateinit, so this throws if no type was set first. With one extra
    // buffer slot and DROP_OLDEST, emit does not suspend.
    viewModel.refreshRequests.emit(
        AmendmentResult(
            type = viewModel.type,
            amount = amount,
        )
    )
}

/** emitAmountResult as a launch block (the amount amendment screen's save tap). */
class AmendmentTypeEmitter(
    private val viewModel: OrderPriceAmendmentViewModel2,
    private val amount: BigDecimal?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Uses the amount captured at construction, not viewModel.amount, so later edits to that field
     * are not sent.
     */
    override suspend fun invoke(scope: CoroutineScope) = emitAmountResult(viewModel, amount)
}
