/*
 * Publishes the view model's current net charge and additional time as one ADDITIONAL_TIME
 * AmendmentResult on its shared flow. It can be called directly or run as a launch block that
 * ignores its scope.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.data.order.AmendmentType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AdditionalTimeCollector(
    private val viewModel: AmendmentViewModel2
) : suspend (CoroutineScope) -> Unit {
    /** Built as a launch block: (arguments, completion). */
    constructor(viewModel: AmendmentViewModel2, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        // Values are read when emit runs, so callers must set netCharge and additionalTime
        // beforehand.
        viewModel.additionalTimeFlow.emit(
            AmendmentResult(
                AmendmentType.ADDITIONAL_TIME,
                viewModel.netCharge,
                viewModel.additionalTime
            )
        )
    }
}
