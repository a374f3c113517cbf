/*
 * Sends one Unit on the view model's removeNetFlow. UnitEmitter wraps that send as a suspend
 * function of a scope, ignoring both the scope and its completion argument.
 */
package app.order.amendment

suspend fun emitUnit(viewModel: AmendmentViewModel2) {
    viewModel.removeNetFlow.emit(Unit)
}

/** The screen's button (FragmentOrderPriceAmendmentAdditionalMinutesBindingImpl launches it): runs [emitUnit]. */
class UnitEmitter(
    private val viewModel: AmendmentViewModel2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = emitUnit(viewModel)
}
