/*
 * Requests a detailed-miscellaneous price update on the amendment view model, either as a direct
 * suspend call or through the launch block that wraps it.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.data.order.AmendmentType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun emitDetailedMiscCoroutine(
    amendmentViewModel: OrderAmendmentViewModel
) {
    amendmentViewModel.priceUpdateEvents.emit(AmendmentType.DETAILED_MISCELLANEOUS)
}

/** emitDetailedMiscCoroutine as a launch block (the amendment screen's misc add tap). */
class EmitDetailedMiscCoroutine(
    private val amendmentViewModel: OrderAmendmentViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the emit runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = emitDetailedMiscCoroutine(amendmentViewModel)
}
