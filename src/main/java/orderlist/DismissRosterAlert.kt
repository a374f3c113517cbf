package orderlist

import app.driver.coroutines.OrderListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The OA roster alert's dismiss icon (ItemApplyOaRosterAlertBinding launches it in the view
 * model's scope as `DismissRosterAlert(viewModel, null)`): hides the alert (isShowOaRosterAlert)
 * until updateAlerts computes it again.
 */
class DismissRosterAlert(
    private val viewModel: OrderListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isShowOaRosterAlert.set(false)
    }
}
