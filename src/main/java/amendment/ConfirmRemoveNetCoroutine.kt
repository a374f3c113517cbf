package amendment

import app.order.amendment.MoverFeeViewModel
import app.order.amendment.RemoveNetCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The remove-net screen's confirm tap as a launch block: emits the chosen level as a RemoveNet
 * (RemoveNetCollector), which the screen applies and closes on.
 */
class ConfirmRemoveNetCoroutine(
    private val viewModel: MoverFeeViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RemoveNetCollector(viewModel)()
}
