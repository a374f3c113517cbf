package amendment

import app.order.amendment.MoveDoorToDoorViewModel
import app.order.amendment.emitMoveDoorToDoorResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The standard mover fee screen's submit tap as a launch block: sends the chosen door-to-door
 * type and its charge (emitMoveDoorToDoorResult), which the screen applies and closes on.
 */
class SubmitMoverFeeJob(
    private val viewModel: MoveDoorToDoorViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = emitMoveDoorToDoorResult(viewModel)
}
