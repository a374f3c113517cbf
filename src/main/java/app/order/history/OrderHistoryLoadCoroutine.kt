/*
 * Starts the order history screen's collectors, each in its own coroutine so that one suspended
 * collect does not block the others. Seven run in the given scope. The last one uses the
 * fragment's lifecycleScope, so it is cancelled when the fragment is destroyed.
 */
package app.order.history

import androidx.lifecycle.lifecycleScope
import hk.zenrotec.gogodriver.landing.order.history.MyOrderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun orderHistoryLoadCoroutine(scope: CoroutineScope, fragment: MyOrderFragment) {
    scope.launch { MyOrderFirstFlowCollector(fragment).run() }
    scope.launch { collectOrderEventsCoroutine(fragment) }
    scope.launch { collectFilterEventsCoroutine(fragment) }
    val recyclerView = fragment.binding.recyclerView
    scope.launch { MyOrderRecyclerFlowCollector(fragment, recyclerView).run() }
    scope.launch { OrderStateCollector(fragment) }
    scope.launch { OrderHistoryStatusCollector(fragment).collect() }
    scope.launch { OrderCountCollector(fragment).collect() }
    fragment.lifecycleScope.launch { MyOrderSecondFlowCollector(fragment).run() }
}
