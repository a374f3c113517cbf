package orderlist

import app.delivery.orders.PickOrderStatusCollector
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryPickOrderBinding
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The delivery pick-order list's pull-to-refresh (g_2 kind 19 launches it in the fragment's
 * lifecycle scope): the driver's current status goes to the list's status collector, which
 * reloads the orders when the driver is online and otherwise stops the refresh indicator.
 */
class RefreshPickOrdersBlock(
    private val fragment: DeliveryPickOrderFragment,
    private val binding: FragmentDeliveryPickOrderBinding,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val status = fragment.driverRepository2.driverStatusFlow.value
        PickOrderStatusCollector(fragment, binding, 1).emit(status)
    }
}
