/*
 * Runs the amendment view model's preview with true, either as a direct suspend call or through
 * the launch block that wraps it.
 */
package app.order.amendment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun refreshCoroutine(
    amendmentViewModel: OrderAmendmentViewModel
) {
    amendmentViewModel.previewAmendment(true)
}

/** refreshCoroutine as a launch block (the amendment screen's submit tap). */
class RefreshCoroutine(
    private val amendmentViewModel: OrderAmendmentViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = refreshCoroutine(amendmentViewModel)
}
