package orderdetails

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the price breakdown's notice dialog for each dialog request that the unified price fragment
 * relays to the activity's dialogEvents.
 */
class DialogEventCollector(
    private val activity: OrderDetailsActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dialogEvents.collect {
            OrderDetailsActivity.showNoticeDialog(activity)
        }
    }
}
