package orderdetails

import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Rebuilds the options menu whenever the navigation view model enters or leaves support mode
 * (onPrepareOptionsMenu shows the order actions or the support item from it).
 */
class NavigationEventCollector(
    private val activity: OrderDetailsActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.navigationViewModel.isSupportMode.collect {
            activity.invalidateOptionsMenu()
        }
    }
}
